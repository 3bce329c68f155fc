/*
 * Play modes, in the order the settings screen cycles them.
 */
package com.valnenia.automining.SettingMenu.widgets.enums;

public enum Modes {
    simple, advanced, cheat
}
