package com.valnenia.automining.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class Util {

    /**
     * True when both points lie in the same block cell.
     */
    public static boolean isSameBlock(Vec3 a, Vec3 b) {
        return doubleBlockPos(a.x, a.y, a.z).equals(doubleBlockPos(b.x, b.y, b.z));
    }

    public static boolean blockRequiresTool(BlockState blockState) {
        return blockState.requiresCorrectToolForDrops();
    }

    /**
     * The block that holds the point. Coordinates are floored, so -0.5 lies in block -1.
     */
    public static BlockPos doubleBlockPos(double x, double y, double z) {
        // Floor instead of a plain cast: (int) -0.5 is 0, but the point lies in block -1.
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
}
