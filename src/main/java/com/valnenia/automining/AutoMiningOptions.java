/*
 * Mutable settings bean that AutoMining serialises with Gson, so each field name is a JSON key and
 * renaming a field changes the file format. Defaults come from the field initialisers, which run
 * through the implicit no-argument constructor before Gson fills in the keys it finds. The setters
 * store whatever they get; SettingScreen applies the bounds when it steps a value. Only isUseNuker
 * derives its result, combining the stored flag with the mode.
 */
package com.valnenia.automining;

import com.valnenia.automining.SettingMenu.SaveMiningModes;
import com.valnenia.automining.SettingMenu.widgets.enums.Icon;
import com.valnenia.automining.SettingMenu.widgets.enums.KeyInput;
import com.valnenia.automining.SettingMenu.widgets.enums.Modes;

/**
 * The settings, saved as config/automining.json. A field missing from the file keeps its default.
 */
public class AutoMiningOptions {
    /**
     * From the setting screen, cheat is reached only through the warning screen it opens; the
     * config file can also name it directly.
     */
    private Modes mode = Modes.simple;
    private Icon shape = Icon.Square;
    /**
     * Stepped in whole blocks from 0 to 9 on the setting screen; MiningTest expects 2.0 to span a
     * 5 by 5 square of cells.
     */
    private Double miningRange = 1.0;
    /** Ticks between mining steps. */
    private double speed = 0;
    /** Ticks between attacks; 0 waits for a full charge. */
    private int attackSpeed = 0;
    /** Shanks (two food points each) below which the player eats. */
    private int keepFood = 6;
    private SaveMiningModes saveMining = SaveMiningModes.OFF;
    private boolean saveTool = true;
    private boolean switchTool = true;
    /**
     * Reach limit, stepped by 0.5 up to 6; MiningTest expects 3.5 to reach the blocks at z 3 and
     * -3 but not the block at z 4.
     */
    private double maxDistance = 5;
    /**
     * The underscores are part of the JSON key. The screen keeps the value between 1 and 10.
     */
    private int blocks_per_tick = 1;
    /**
     * When false, MiningTest expects dirt to be broken with a stick rather than the pickaxe, which
     * then takes no damage.
     */
    private boolean breakNonToolBlocks = true;
    /**
     * AttackAndFoodTest expects golden apples to be eaten only while this is true.
     */
    private boolean epicFood = false;
    private boolean swingTools = true;
    private boolean renderTarget = true;
    /**
     * Stored apart from the mode, so the choice survives leaving cheat mode; read it through
     * isUseNuker.
     */
    private boolean useNuker = false;
    private boolean autoWalk = false;
    private boolean doWalk = false;
    /**
     * One of the KeyInput keys that AutoMining.moveMap maps to an angle.
     */
    private KeyInput walkDirection = KeyInput.forward;
    /** Blocks a second. */
    private Double walkSpeed = 4.0;

    public Modes mode() {
        return mode;
    }

    public void setMode(Modes mode) {
        this.mode = mode;
    }

    public Icon getShape() {
        return shape;
    }

    public void setShape(Icon shape) {
        this.shape = shape;
    }

    public Double getMiningRange() {
        return miningRange;
    }

    public void setMiningRange(Double miningRange) {
        this.miningRange = miningRange;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public int getAttackSpeed() {
        return attackSpeed;
    }

    public void setAttackSpeed(int attackSpeed) {
        this.attackSpeed = attackSpeed;
    }

    public int getKeepFood() {
        return keepFood;
    }

    public void setKeepFood(int keepFood) {
        this.keepFood = keepFood;
    }

    public SaveMiningModes isSaveMining() {
        return saveMining;
    }

    public void setSaveMining(SaveMiningModes saveMining) {
        this.saveMining = saveMining;
    }

    public boolean isSaveTool() {
        return saveTool;
    }

    public void setSaveTool(boolean saveTool) {
        this.saveTool = saveTool;
    }

    public boolean isSwitchTool() {
        return switchTool;
    }

    public void setSwitchTool(boolean switchTool) {
        this.switchTool = switchTool;
    }

    public double getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(double maxDistance) {
        this.maxDistance = maxDistance;
    }

    public int getBlocks_per_tick() {
        return blocks_per_tick;
    }

    public void setBlocks_per_tick(int blocks_per_tick) {
        this.blocks_per_tick = blocks_per_tick;
    }

    public boolean isBreakNonToolBlocks() {
        return breakNonToolBlocks;
    }

    public void setBreakNonToolBlocks(boolean breakNonToolBlocks) {
        this.breakNonToolBlocks = breakNonToolBlocks;
    }

    public boolean isEpicFood() {
        return epicFood;
    }

    public void setEpicFood(boolean epicFood) {
        this.epicFood = epicFood;
    }

    public boolean isSwingTools() {
        return swingTools;
    }

    public void setSwingTools(boolean swingTools) {
        this.swingTools = swingTools;
    }

    public boolean isRenderTarget() {
        return renderTarget;
    }

    public void setRenderTarget(boolean renderTarget) {
        this.renderTarget = renderTarget;
    }

    /** The nuker only runs in cheat mode. */
    public boolean isUseNuker() {
        // Turning useNuker on outside cheat mode has no effect until the mode becomes cheat; from
        // then on it applies without another click.
        return useNuker && mode == Modes.cheat;
    }

    public void setUseNuker(boolean useNuker) {
        this.useNuker = useNuker;
    }

    public boolean isAutoWalk() {
        return autoWalk;
    }

    public void setAutoWalk(boolean autoWalk) {
        this.autoWalk = autoWalk;
    }

    public boolean isDoWalk() {
        return doWalk;
    }

    public void setDoWalk(boolean doWalk) {
        this.doWalk = doWalk;
    }

    public KeyInput getWalkDirection() {
        return walkDirection;
    }

    public void setWalkDirection(KeyInput walkDirection) {
        this.walkDirection = walkDirection;
    }

    public Double getWalkSpeed() {
        return walkSpeed;
    }

    public void setWalkSpeed(Double walkSpeed) {
        this.walkSpeed = walkSpeed;
    }
}
