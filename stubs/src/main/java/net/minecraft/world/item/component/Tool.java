// Stand-in for the game's Tool component: the blocks a tool is correct for, and its speed on them.
package net.minecraft.world.item.component;

import java.util.Set;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class Tool {
    private final float speed;
    private final Set<Block> correctFor;

    public Tool(float speed, Block... correctFor) {
        this.speed = speed;
        this.correctFor = Set.of(correctFor);
    }

    public boolean isCorrectForDrops(BlockState state) {
        return correctFor.contains(state.getBlock());
    }

    public float getMiningSpeed(BlockState state) {
        return isCorrectForDrops(state) ? speed : 1.0F;
    }
}
