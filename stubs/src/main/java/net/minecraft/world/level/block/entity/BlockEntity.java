// Stand-in for the game's BlockEntity: the extra data of a block such as a chest.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    public BlockEntity(BlockPos pos, BlockState state) {
    }
}
