/*
 * Fixed text pieces joined into labels as name, colon, value; on and off are translated, while the
 * colon is literal.
 */
package com.valnenia.automining.util;

import net.minecraft.network.chat.Component;

/**
 * Text pieces that many messages share.
 */
public class StandardComponents {
    public static final Component on = Component.translatable("automining.on");
    public static final Component off = Component.translatable("automining.off");
    public static final Component colon = Component.literal(": ");
}
