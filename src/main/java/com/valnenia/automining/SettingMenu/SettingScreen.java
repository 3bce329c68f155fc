/*
 * Builds the settings screen from AutoMining.options each time init runs. Each addOption call
 * creates a CircleButton whose label shows the option's current value. A click runs a step lambda,
 * where true means a right click, and then relabels the button from the getter. place puts every
 * widget in the next cell of a three-column grid, using buttonIndex as the shared cursor. Clicks
 * write straight into the live options object, and removed saves it when the screen goes away.
 */
package com.valnenia.automining.SettingMenu;

import com.valnenia.automining.AutoMining;
import com.valnenia.automining.AutoMiningOptions;
import com.valnenia.automining.SettingMenu.cheatMode.CheatModeWarning;
import com.valnenia.automining.SettingMenu.widgets.CircleButton;
import com.valnenia.automining.SettingMenu.widgets.ShapeButton;
import com.valnenia.automining.SettingMenu.widgets.enums.KeyInput;
import com.valnenia.automining.SettingMenu.widgets.enums.Modes;
import com.valnenia.automining.util.StandardComponents;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

/**
 * One button per option, three to a row. A left click steps an option forward or up, a right
 * click back or down; numbers stop at their bounds and choices wrap around.
 */
public class SettingScreen extends Screen {

    private int buttonIndex;

    public SettingScreen() {
        super(Component.translatable("automining.options.title"));
    }

    @Override
    protected void init() {
        super.init();
        // init runs again on every resize, so the cursor must restart at the first cell or the
        // grid would drift down.
        buttonIndex = 0;
        AutoMiningOptions o = AutoMining.options;

        addOption("mode", o::mode, back -> {
            // Wraps both ways: a right click on simple gives (0 + 2) % 3, which is cheat.
            Modes mode = cycle(Modes.values(), o.mode(), back);
            // Cheat mode is only set by the warning's Proceed.
            if (mode == Modes.cheat) {
                // The mode stays unchanged here, so the relabel that follows still shows the old
                // mode.
                minecraft.setScreen(new CheatModeWarning());
            } else {
                o.setMode(mode);
            }
        });
        place(new ShapeButton(CircleButton.SMALL_WIDTH, CircleButton.DEFAULT_HEIGHT, o.getShape()));
        // Clamped after stepping: a left click at 9 gives min(9, 10), so the value stays 9.
        addOption("mining_range", o::getMiningRange, back -> o.setMiningRange(step(o.getMiningRange(), back, 1, 0, 9)));
        addOption("speed", o::getSpeed, back -> o.setSpeed(step(o.getSpeed(), back, 1, 0, 20)));
        addOption("attack_speed", o::getAttackSpeed, back -> o.setAttackSpeed((int) step(o.getAttackSpeed(), back, 1, 0, 20)));
        addOption("keep_food", o::getKeepFood, back -> o.setKeepFood((int) step(o.getKeepFood(), back, 1, 0, 10)));
        addOption("save_mining", o::isSaveMining, back -> o.setSaveMining(cycle(SaveMiningModes.values(), o.isSaveMining(), back)));
        addOption("save_tool", o::isSaveTool, back -> o.setSaveTool(!o.isSaveTool()));
        addOption("switch_tool", o::isSwitchTool, back -> o.setSwitchTool(!o.isSwitchTool()));
        // Half-block steps: 5.0 becomes 5.5, then 6.0, and then stays at 6.0.
        addOption("max_distance", o::getMaxDistance, back -> o.setMaxDistance(step(o.getMaxDistance(), back, 0.5, 0, 6)));
        addOption("blocks_per_tick", o::getBlocks_per_tick, back -> o.setBlocks_per_tick((int) step(o.getBlocks_per_tick(), back, 1, 1, 10)));
        addOption("break_non_tool_blocks", o::isBreakNonToolBlocks, back -> o.setBreakNonToolBlocks(!o.isBreakNonToolBlocks()));
        addOption("epic_food", o::isEpicFood, back -> o.setEpicFood(!o.isEpicFood()));
        addOption("swing_tools", o::isSwingTools, back -> o.setSwingTools(!o.isSwingTools()));
        addOption("render_target", o::isRenderTarget, back -> o.setRenderTarget(!o.isRenderTarget()));
        // The toggle reads through isUseNuker, so outside cheat mode each click stores true and
        // the label still reads off.
        addOption("nuker", o::isUseNuker, back -> o.setUseNuker(!o.isUseNuker()));
        addOption("auto_walk", o::isAutoWalk, back -> o.setAutoWalk(!o.isAutoWalk()));
        addOption("walk", o::isDoWalk, back -> o.setDoWalk(!o.isDoWalk()));
        addOption("walk_direction", o::getWalkDirection, back -> o.setWalkDirection(cycle(KeyInput.values(), o.getWalkDirection(), back)));
        addOption("walk_speed", o::getWalkSpeed, back -> o.setWalkSpeed(step(o.getWalkSpeed(), back, 1, 0, 10)));

        // Done closes the screen, which leads to removed and so to saving.
        addRenderableWidget(Button.builder(CommonComponents.GUI_DONE, button -> onClose()).bounds(this.width / 2 - 100, this.height - 28, 200, 20).build());
    }

    @Override
    public void removed() {
        // Also runs when this screen is replaced, as by the cheat mode warning, so the edits made
        // so far are written then.
        AutoMining.saveConfig();
    }

    /**
     * A button labelled "option: value" that steps the option and then shows its new value.
     */
    private void addOption(String name, Supplier<Object> value, Consumer<Boolean> step) {
        place(CircleButton.builder(label(name, value.get()), (button, isRightclick) -> {
            step.accept(isRightclick);
            button.setMessage(label(name, value.get()));
        }).size(CircleButton.SMALL_WIDTH, CircleButton.DEFAULT_HEIGHT).build());
    }

    private void place(AbstractWidget widget) {
        int column = buttonIndex % 3;
        int row = buttonIndex / 3;
        // Columns sit at the centre minus 184, minus 60 and plus 64, 124 pixels apart; rows start
        // at y 20 and are 24 apart. Index 4 lands in column 1, row 1, at (width / 2 - 60, 44).
        widget.setPosition(this.width / 2 - 184 + column * 124, 20 + row * 24);
        addRenderableWidget(widget);
        buttonIndex++;
    }

    private static Component label(String name, Object value) {
        // Booleans use the shared on and off texts; anything else prints through String.valueOf,
        // so a Double shows as 1.0 and an enum by its name.
        Component shown = value instanceof Boolean on ? (on ? StandardComponents.on : StandardComponents.off) : Component.literal(String.valueOf(value));
        return Component.translatable("automining.options." + name).append(StandardComponents.colon).append(shown);
    }

    private static double step(double value, boolean back, double by, double min, double max) {
        return Math.max(min, Math.min(max, value + (back ? -by : by)));
    }

    private static <T extends Enum<T>> T cycle(T[] values, T value, boolean back) {
        // Adding length - 1 instead of subtracting 1 keeps the sum non-negative before %; for
        // three values, going back from 0 gives 2.
        return values[(value.ordinal() + (back ? values.length - 1 : 1)) % values.length];
    }
}
