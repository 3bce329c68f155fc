// Stand-in for the game's Mth: the few maths helpers that the mod calls.
package net.minecraft.util;

public final class Mth {
    private Mth() {
    }

    public static double lerp(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    public static int ceil(float value) {
        return (int) Math.ceil(value);
    }
}
