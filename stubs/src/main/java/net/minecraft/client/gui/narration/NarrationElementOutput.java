// Stand-in for the game's NarrationElementOutput: the stand-in narrates nothing.
package net.minecraft.client.gui.narration;

public interface NarrationElementOutput {
}
