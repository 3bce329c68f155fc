// Stand-in for the game's DataComponents: the item components that the mod reads.
package net.minecraft.core.component;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Tool;

public final class DataComponents {
    public static final DataComponentType<FoodProperties> FOOD = new DataComponentType<>();
    public static final DataComponentType<Tool> TOOL = new DataComponentType<>();

    private DataComponents() {
    }
}
