// Stand-in for the game's KeyMapping: a named key with its clicks and down state.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private final int keyCode;
    private int clickCount;
    private boolean isDown;

    /**
     * The category is ignored here, while the game's KeyMapping lists keys by it.
     */
    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.keyCode = keyCode;
    }

    /** A press of a key by its GLFW code, counted on every registered mapping of that key. */
    public static void click(int keyCode) {
        for (KeyMapping mapping : Minecraft.getInstance().options.keyMappings) {
            if (mapping.keyCode == keyCode) {
                mapping.clickCount++;
            }
        }
    }

    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public boolean isDown() {
        return isDown;
    }

    public void setDown(boolean down) {
        this.isDown = down;
    }

    public String getName() {
        return name;
    }
}
