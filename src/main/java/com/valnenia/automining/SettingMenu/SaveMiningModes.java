package com.valnenia.automining.SettingMenu;

/**
 * ON keeps mining the block that was targeted when N was pressed until N is pressed again. SINGLE
 * also stops by itself once the layer around it is finished.
 */
public enum SaveMiningModes {
    /**
     * Declaration order is the order the setting screen cycles through.
     */
    OFF, ON, SINGLE
}
