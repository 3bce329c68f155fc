package com.valnenia.automining.SettingMenu.widgets.enums;

/**
 * Mining state of one cell of the area around the target.
 */
public enum DestroyState {
    /**
     * Each cell of the area holds exactly one of these states.
     */
    UNSET, STARTED, FINISHED, NO_TARGET
}
