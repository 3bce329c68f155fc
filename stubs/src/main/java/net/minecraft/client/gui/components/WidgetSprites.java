// Stand-in for the game's WidgetSprites: a widget's sprite for each of its states.
package net.minecraft.client.gui.components;

import net.minecraft.resources.ResourceLocation;

public record WidgetSprites(ResourceLocation enabled, ResourceLocation disabled, ResourceLocation enabledFocused) {
    public ResourceLocation get(boolean isEnabled, boolean isFocused) {
        return !isEnabled ? disabled : isFocused ? enabledFocused : enabled;
    }
}
