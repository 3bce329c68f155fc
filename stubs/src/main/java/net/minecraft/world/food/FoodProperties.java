// Stand-in for the game's FoodProperties: how many food points an item gives.
package net.minecraft.world.food;

public record FoodProperties(int nutrition) {
}
