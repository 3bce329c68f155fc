package com.valnenia.automining.SettingMenu.widgets.enums;

/**
 * Mining shapes. The positions are the cells 0..8 of the 3x3 preview in ShapeButton, cell i at
 * column i / 3 and row i % 3.
 */
public enum Icon {
    /**
     * Ordinals follow this order. next, previous and the counts expected in MiningTest depend on
     * it.
     */
    Square(0, 1, 2, 3, 4, 5, 6, 7, 8),
    Cross(1, 3, 4, 5, 7),
    Hline(1, 4, 7),
    Vline(3, 4, 5),
    /**
     * Every cell but the centre, 4.
     */
    Circle(0, 1, 2, 3, 5, 6, 7, 8);

    private final int[] pos;

    Icon(int... pos) {
        // The array is kept and returned as it is, so callers must not change it.
        this.pos = pos;
    }

    public int[] getPos() {
        return pos;
    }

    /** The next shape in declaration order, wrapping from the last to the first. */
    public Icon next() {
        return values()[(ordinal() + 1) % values().length];
    }

    /** The previous shape in declaration order, wrapping from the first to the last. */
    public Icon previous() {
        // Adding length - 1 keeps the index non-negative when going back from the first shape.
        return values()[(ordinal() + values().length - 1) % values().length];
    }
}
