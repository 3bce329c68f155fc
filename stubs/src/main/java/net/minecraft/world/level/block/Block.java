// Stand-in for the game's Block: its hardness, whether it needs the correct tool and whether it reacts to use.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final BlockState defaultState;

    /** A hardness of -1 never breaks; a block that reacts to use (a chest) has a block entity. */
    public Block(float hardness, boolean requiresCorrectTool, boolean reactsToUse) {
        this.defaultState = new BlockState(this, hardness, requiresCorrectTool, reactsToUse);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }
}
