// Stand-in for the game's SoundManager: the stand-in plays no sound.
package net.minecraft.client.sounds;

public class SoundManager {
}
