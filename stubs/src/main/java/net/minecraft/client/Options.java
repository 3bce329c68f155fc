// Stand-in for the game's Options: the game's own keys and the mappings that the game reads.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public class Options {
    public final KeyMapping keyShift = new KeyMapping("key.sneak", GLFW.GLFW_KEY_LEFT_SHIFT, "key.categories.movement");
    public final KeyMapping keyUse = new KeyMapping("key.use", GLFW.GLFW_MOUSE_BUTTON_RIGHT, "key.categories.gameplay");
    /**
     * This is a list here, while the game's keyMappings is an array.
     */
    public final List<KeyMapping> keyMappings = new ArrayList<>(List.of(keyShift, keyUse));
}
