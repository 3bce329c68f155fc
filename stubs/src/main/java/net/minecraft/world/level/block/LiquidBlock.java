// Stand-in for the game's LiquidBlock: a block whose state holds a fluid.
package net.minecraft.world.level.block;

public class LiquidBlock extends Block {
    public LiquidBlock() {
        super(100.0F, false, false);
    }
}
