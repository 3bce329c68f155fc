// Stand-in for the game's Enchantments: the keys that the mod reads.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Only two keys exist here, while the game's class declares every vanilla enchantment.
 */
public final class Enchantments {
    public static final ResourceKey<Enchantment> EFFICIENCY =
            ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("efficiency"));
    public static final ResourceKey<Enchantment> SHARPNESS =
            ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("sharpness"));

    private Enchantments() {
    }
}
