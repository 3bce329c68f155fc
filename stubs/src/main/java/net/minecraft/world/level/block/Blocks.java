// Stand-in for the game's Blocks: only those that the mod, the host start and the tests use.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block AIR = new Block(0.0F, false, false);
    public static final Block BEDROCK = new Block(-1.0F, false, false);
    public static final Block STONE = new Block(1.5F, true, false);
    public static final Block DIRT = new Block(0.5F, false, false);
    public static final Block WATER = new LiquidBlock();
    public static final Block CHEST = new Block(2.5F, false, true);

    private Blocks() {
    }
}
