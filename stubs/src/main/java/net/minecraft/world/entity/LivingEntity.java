// Stand-in for the game's LivingEntity: health and the hand it swings.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private float health = 20.0F;
    public boolean swinging;

    public LivingEntity(Level level) {
        super(level);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = health;
    }

    public ItemStack getMainHandItem() {
        // This is always empty here, while the game returns the item in the main hand.
        return ItemStack.EMPTY;
    }

    public void swing(InteractionHand hand) {
        swinging = true;
    }
}
