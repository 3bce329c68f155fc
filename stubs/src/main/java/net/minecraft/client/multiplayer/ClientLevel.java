// Stand-in for the game's ClientLevel: the level this client sees.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
}
