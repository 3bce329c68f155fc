// Stand-in for the game's RenderSystem: the stand-in draws nothing, so there is no state to set.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private RenderSystem() {
    }

    public static void enableBlend() {
    }

    public static void enableDepthTest() {
    }
}
