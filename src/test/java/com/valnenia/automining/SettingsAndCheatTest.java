/*
 * Drives the settings and cheat features through the shared game. The tests check what client
 * setup leaves behind, step options by clicking the setting screen's buttons, and read the config
 * back from disk. They also check that cheat mode is only reached through the warning screen, and
 * run the nuker and auto-walk over many ticks. Each test starts with reset to a mode and changes
 * AutoMining.options directly or by clicks. Results are read from the level, the player, the open
 * screen or the written config.
 */
package com.valnenia.automining;

import static com.valnenia.automining.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.valnenia.automining.SettingMenu.SaveMiningModes;
import com.valnenia.automining.SettingMenu.SettingScreen;
import com.valnenia.automining.SettingMenu.cheatMode.CheatModeWarning;
import com.valnenia.automining.SettingMenu.widgets.enums.Icon;
import com.valnenia.automining.SettingMenu.widgets.enums.Modes;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class SettingsAndCheatTest {

    @Test
    void clientSetupRegistersTheKeysLoadsTheConfigAndHooksTheHighlight() {
        // The config loaded at setup must give a keep-food value of 7, and both mod keys must be
        // among the game's key mappings, which the registry adds to.
        assertEquals(7, Game.loaded.getKeepFood());
        assertTrue(mc.options.keyMappings.stream().map(KeyMapping::getName).toList()
                .containsAll(List.of("key.automining.toggleautoclick", "key.automining.settings")));
        reset(Modes.advanced);
        aim(put(0, 65, 3, Blocks.STONE));
        // A frame with a block aimed at must draw something, which shows the highlight listener
        // was hooked.
        press("");
        assertFalse(mc.bufferSource.vertices.isEmpty());
    }

    @Test
    void buttonsStepTheirOptionsWithinBoundsAndTheConfigIsWrittenOnClose() throws IOException {
        reset(Modes.advanced);
        press("O");
        assertInstanceOf(SettingScreen.class, mc.screen);
        // A click with false takes the range to 2.0; three clicks with true then bring it to 0.0
        // and no lower.
        click(button("Range"), false);
        assertEquals(2.0, AutoMining.options.getMiningRange());
        for (int i = 0; i < 3; i++) click(button("Range"), true);
        assertEquals("Range: 0.0", button("Range").getMessage().getString());
        click(button("Save tool"), false);
        assertEquals("Save tool: Off", button("Save tool").getMessage().getString());
        click(button("Save mining"), true);
        assertEquals(SaveMiningModes.SINGLE, AutoMining.options.isSaveMining());
        // Shape steps forward to Cross with false, and two steps back with true must land on
        // Circle.
        click(button("Shape"), false);
        assertEquals(Icon.Cross, AutoMining.options.getShape());
        click(button("Shape"), true);
        click(button("Shape"), true);
        assertEquals("Shape: Circle", button("Shape").getMessage().getString());

        // Done must close the screen and write target/test-game/config/automining.json; fresh
        // options followed by loadConfig must then give back range 0.0, save tool off and Circle.
        click(button("Done"), false);
        assertNull(mc.screen);
        String json = Files.readString(Path.of("target/test-game/config/automining.json"));
        assertTrue(json.contains("\"shape\": \"Circle\""), json);
        AutoMining.options = new AutoMiningOptions();
        AutoMining.loadConfig();
        assertEquals(0.0, AutoMining.options.getMiningRange());
        assertFalse(AutoMining.options.isSaveTool());
        assertEquals(Icon.Circle, AutoMining.options.getShape());
    }

    @Test
    void cheatModeIsSetOnlyByTheWarningsProceed() {
        reset(Modes.advanced);
        press("O");
        // Mode does not switch the mode at once: it opens the warning, and Cancel returns to the
        // setting screen with advanced kept.
        click(button("Mode"), false);
        assertInstanceOf(CheatModeWarning.class, mc.screen);
        click(button("Cancel"), false);
        assertInstanceOf(SettingScreen.class, mc.screen);
        assertEquals(Modes.advanced, AutoMining.options.mode());
        click(button("Mode"), false);
        // Only Proceed sets cheat, and the Mode button found afterwards must already show the new
        // mode.
        click(button("Proceed"), false);
        assertEquals(Modes.cheat, AutoMining.options.mode());
        assertEquals("Mode: cheat", button("Mode").getMessage().getString());
    }

    @Test
    void theNukerMinesAroundThePlayerButNotBelowTheFeet() {
        reset(Modes.cheat);
        // The nuker is set up with cheat mode, a range of 2.0 and a diamond pickaxe in slot 0.
        // Blocks are placed at 1,66,1, -1,64,0 and 2,65,-2, with dirt at 0,63,0.
        AutoMining.options.setUseNuker(true);
        AutoMining.options.setMiningRange(2.0);
        give(0, Items.DIAMOND_PICKAXE);
        BlockPos belowFeet = put(0, 63, 0, Blocks.DIRT);
        put(1, 66, 1, Blocks.STONE);
        put(-1, 64, 0, Blocks.STONE);
        put(2, 65, -2, Blocks.DIRT);
        press("N");
        ticks(100);
        // After 100 ticks the level must hold only belowFeet, so every other placed block was
        // mined and the one under the player was not.
        assertEquals(Set.of(belowFeet), mc.level.blocks.keySet());
        press("N");
    }

    @Test
    void autoWalkGoesOnWhileNothingIsLeftToMineAndStopsAtAnEdge() {
        LocalPlayer player = reset(Modes.cheat);
        AutoMining.options.setUseNuker(true);
        AutoMining.options.setAutoWalk(true);
        AutoMining.options.setDoWalk(true);
        // The dirt runs along z from 0 to 3 at y 63, so its far edge is z 4.
        for (int z = 0; z < 4; z++) put(0, 63, z, Blocks.DIRT);
        press("N");
        ticks(40);
        // After 40 ticks x must still be exactly 0.5 and z within 0.3 of 4. The player walked
        // straight along the dirt and did not go past its edge.
        assertEquals(0.5, player.getX(), 1e-9);
        assertTrue(player.getZ() > 3.7 && player.getZ() < 4.3, "z " + player.getZ());
        press("N");
    }
}
