// Stand-in for the game's FluidState: whether a block holds a fluid.
package net.minecraft.world.level.material;

public final class FluidState {
    public static final FluidState EMPTY = new FluidState(true);
    public static final FluidState SOURCE = new FluidState(false);
    private final boolean empty;

    private FluidState(boolean empty) {
        this.empty = empty;
    }

    public boolean isEmpty() {
        return empty;
    }
}
