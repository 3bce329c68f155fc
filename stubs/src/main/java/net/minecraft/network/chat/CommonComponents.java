// Stand-in for the game's CommonComponents: the stand-in has no game lang file, so they are literal.
package net.minecraft.network.chat;

public final class CommonComponents {
    public static final Component GUI_DONE = Component.literal("Done");
    public static final Component GUI_CANCEL = Component.literal("Cancel");
    public static final Component GUI_PROCEED = Component.literal("Proceed");
    public static final Component ELLIPSIS = Component.literal("...");

    private CommonComponents() {
    }
}
