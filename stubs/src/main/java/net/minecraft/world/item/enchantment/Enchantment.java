// Stand-in for the game's Enchantment: an entry of the enchantment registry.
package net.minecraft.world.item.enchantment;

public final class Enchantment {
}
