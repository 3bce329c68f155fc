// Stand-in for the game's DeltaTracker: how far the frame is into the tick.
package net.minecraft.client;

public interface DeltaTracker {
    float getGameTimeDeltaPartialTick(boolean runsNormally);
}
