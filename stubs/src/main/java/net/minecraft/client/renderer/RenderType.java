// Stand-in for the game's RenderType: the kinds of buffer that the mod asks for.
package net.minecraft.client.renderer;

public final class RenderType {
    private static final RenderType LINES = new RenderType();

    private RenderType() {
    }

    public static RenderType lines() {
        return LINES;
    }
}
