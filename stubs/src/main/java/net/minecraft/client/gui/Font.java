// Stand-in for the game's Font: every character is 6 pixels wide.
package net.minecraft.client.gui;

import net.minecraft.network.chat.FormattedText;

public class Font {
    private static final int CHAR_WIDTH = 6;
    public final int lineHeight = 9;

    public int width(String text) {
        // This is length times 6, while the game's font adds up each glyph's own width.
        return text.length() * CHAR_WIDTH;
    }

    public int width(FormattedText text) {
        return width(text.getString());
    }

    public FormattedText substrByWidth(FormattedText text, int width) {
        String string = text.getString();
        return FormattedText.of(string.substring(0, Math.max(0, Math.min(string.length(), width / CHAR_WIDTH))));
    }
}
