package com.valnenia.automining.SettingMenu.widgets.enums;

/**
 * Directions of the auto walk, relative to where the player looks.
 */
public enum KeyInput {
    /**
     * initKeyMap gives each constant its angle in AutoMining.moveMap.
     */
    forward, left, back, right
}
