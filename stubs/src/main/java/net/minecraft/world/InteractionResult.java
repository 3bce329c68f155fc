// Stand-in for the game's InteractionResult: what using a block without an item did.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS, FAIL
}
