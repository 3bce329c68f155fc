// Stand-in for the game's Player: inventory, food, attack strength, reach and the action bar.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Player extends LivingEntity {
    /** Ticks until the attack strength is full again after an attack. */
    private static final float ATTACK_DELAY = 10.0F;
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();
    private int attackStrengthTicker;
    public boolean creative;
    public String lastMessage;

    public Player(Level level) {
        super(level);
    }

    @Override
    public void tick() {
        super.tick();
        attackStrengthTicker++;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public FoodData getFoodData() {
        return foodData;
    }

    @Override
    public ItemStack getMainHandItem() {
        return inventory.getSelected();
    }

    public boolean isCreative() {
        return creative;
    }

    public float getDestroySpeed(BlockState state) {
        return getMainHandItem().getDestroySpeed(state);
    }

    public float getAttackStrengthScale(float adjustTicks) {
        // The delay is a fixed ten ticks here, while the game derives it from the held item's
        // attack speed.
        return Math.min(1.0F, (attackStrengthTicker + adjustTicks) / ATTACK_DELAY);
    }

    public void resetAttackStrengthTicker() {
        attackStrengthTicker = 0;
    }

    public double blockInteractionRange() {
        // This is fixed here, while the game reads the player's block interaction range attribute.
        return 4.5;
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        lastMessage = message.getString();
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + lastMessage);
    }
}
