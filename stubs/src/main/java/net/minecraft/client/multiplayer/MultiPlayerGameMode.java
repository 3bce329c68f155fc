// Stand-in for the game's MultiPlayerGameMode: block breaking with tool wear, attacks and picking items.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;
    private BlockPos destroyBlockPos;
    private float destroyProgress;

    public MultiPlayerGameMode(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public boolean startDestroyBlock(BlockPos pos, Direction face) {
        return continueDestroyBlock(pos, face);
    }

    /** Each call adds destroy speed / hardness / 30 to the block's progress; at 1 the block breaks. */
    public boolean continueDestroyBlock(BlockPos pos, Direction face) {
        Player player = minecraft.player;
        BlockState state = minecraft.level.getBlockState(pos);
        float hardness = state.getDestroySpeed(minecraft.level, pos);
        if (state.isAir() || hardness < 0) {
            return false;
        }
        if (!pos.equals(destroyBlockPos)) {
            destroyBlockPos = pos;
            destroyProgress = 0;
        }
        // Progress here always divides by 30, whereas the game divides by 100 when the held tool
        // is not correct for the block's drops.
        destroyProgress += player.isCreative() ? 1.0F : player.getDestroySpeed(state) / hardness / 30.0F;
        if (destroyProgress >= 1.0F) {
            minecraft.level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
            destroyBlockPos = null;
            ItemStack held = player.getMainHandItem();
            if (!player.isCreative() && held.getMaxDamage() > 0) {
                held.setDamageValue(held.getDamageValue() + 1);
                if (held.getDamageValue() >= held.getMaxDamage()) {
                    held.shrink(1);
                }
            }
        }
        return true;
    }

    public void attack(Player player, Entity target) {
        if (target instanceof LivingEntity living) {
            // Health drops by a flat 1 here, while the game sends the attack to the server and
            // deals the weapon's damage.
            living.setHealth(living.getHealth() - 1.0F);
        }
        player.resetAttackStrengthTicker();
    }

    /** Swaps an inventory slot with the selected hotbar slot. */
    public void handlePickItem(int slot) {
        Inventory inventory = minecraft.player.getInventory();
        ItemStack picked = inventory.items.get(slot);
        inventory.items.set(slot, inventory.getSelected());
        inventory.items.set(inventory.selected, picked);
    }
}
