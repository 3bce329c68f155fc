// Stand-in for the game's Tooltip: the stand-in shows no tooltips.
package net.minecraft.client.gui.components;

public class Tooltip {
}
