// Stand-in for the game's BlockState: one block's properties and how it answers use.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;

public class BlockState {
    private final Block block;
    private final float hardness;
    private final boolean requiresCorrectTool;
    private final boolean reactsToUse;

    public BlockState(Block block, float hardness, boolean requiresCorrectTool, boolean reactsToUse) {
        this.block = block;
        this.hardness = hardness;
        this.requiresCorrectTool = requiresCorrectTool;
        this.reactsToUse = reactsToUse;
    }

    public Block getBlock() {
        return block;
    }

    public boolean isAir() {
        // Only AIR counts here; the game also treats cave air and void air as air.
        return block == Blocks.AIR;
    }

    public float getDestroySpeed(BlockGetter level, BlockPos pos) {
        return hardness;
    }

    public boolean requiresCorrectToolForDrops() {
        return requiresCorrectTool;
    }

    public boolean hasBlockEntity() {
        return reactsToUse;
    }

    public FluidState getFluidState() {
        return block instanceof LiquidBlock ? FluidState.SOURCE : FluidState.EMPTY;
    }

    /** No block here has its own use for an item, so the game goes on to the item-less use. */
    public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
        // A reacting block answers SUCCESS without doing anything, where the game runs that
        // block's own use behavior.
        return reactsToUse ? InteractionResult.SUCCESS : InteractionResult.PASS;
    }
}
