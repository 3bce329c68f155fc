// Stand-in for the game's Item: its durability and components.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.food.FoodProperties;

public class Item {
    final int maxDamage;
    final Map<DataComponentType<?>, Object> components;

    public Item(Properties properties) {
        this.maxDamage = properties.maxDamage;
        this.components = properties.components;
    }

    public static class Properties {
        private int maxDamage;
        private final Map<DataComponentType<?>, Object> components = new HashMap<>();

        public Properties durability(int maxDamage) {
            // Unlike the game, setting durability here does not also limit the stack size to one.
            this.maxDamage = maxDamage;
            return this;
        }

        public Properties food(FoodProperties food) {
            return component(DataComponents.FOOD, food);
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }
    }
}
