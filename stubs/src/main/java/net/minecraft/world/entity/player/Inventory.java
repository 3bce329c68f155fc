// Stand-in for the game's Inventory: 36 slots, the first nine the hotbar.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public int selected;

    public static boolean isHotbarSlot(int slot) {
        return slot >= 0 && slot < 9;
    }

    public ItemStack getSelected() {
        return items.get(selected);
    }
}
