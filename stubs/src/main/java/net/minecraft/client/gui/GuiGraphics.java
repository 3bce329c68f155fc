// Stand-in for the game's GuiGraphics: records the strings drawn and draws nothing else.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();
    public final List<String> strings = new ArrayList<>();

    public PoseStack pose() {
        return pose;
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        // Only the text is kept and x, y and colour are ignored, unlike the game, which draws the
        // string centred at x.
        strings.add(text.getString());
    }

    public void setColor(float red, float green, float blue, float alpha) {
    }

    public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {
    }

    public void renderOutline(int x, int y, int width, int height, int color) {
    }
}
