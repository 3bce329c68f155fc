// Stand-in for the game's Items: only those that the mod, the host start and the tests use.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.level.block.Blocks;

public final class Items {
    public static final Item AIR = new Item(new Item.Properties());
    public static final Item STICK = new Item(new Item.Properties());
    /**
     * This is correct only for stone here, while the game's pickaxes cover every block in the
     * pickaxe-mineable tag.
     */
    public static final Item IRON_PICKAXE = new Item(new Item.Properties().durability(250)
            .component(DataComponents.TOOL, new Tool(6.0F, Blocks.STONE)));
    public static final Item DIAMOND_PICKAXE = new Item(new Item.Properties().durability(1561)
            .component(DataComponents.TOOL, new Tool(8.0F, Blocks.STONE)));
    public static final Item IRON_SWORD = new SwordItem(new Item.Properties().durability(250));
    public static final Item BREAD = new Item(new Item.Properties().food(new FoodProperties(5)));
    public static final Item COOKED_BEEF = new Item(new Item.Properties().food(new FoodProperties(8)));
    public static final Item GOLDEN_APPLE = new Item(new Item.Properties().food(new FoodProperties(4)));
    public static final Item ENCHANTED_GOLDEN_APPLE = new Item(new Item.Properties().food(new FoodProperties(4)));

    private Items() {
    }
}
