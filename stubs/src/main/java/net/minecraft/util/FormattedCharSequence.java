// Stand-in for the game's FormattedCharSequence: text in the order it is drawn.
package net.minecraft.util;

public interface FormattedCharSequence {
    String text();
}
