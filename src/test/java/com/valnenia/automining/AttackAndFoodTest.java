/*
 * Drives the booted game through Game's helpers to check auto attack and auto eating end to end.
 * Results are judged by chat messages, the selected slot, health, food level and the use key. Each
 * test begins with reset, which stops any running process and restores the default options, so
 * settings changed in one test do not carry over to the next.
 */
package com.valnenia.automining;

import static com.valnenia.automining.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.valnenia.automining.SettingMenu.widgets.enums.Modes;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.EntityHitResult;

import org.junit.jupiter.api.Test;

class AttackAndFoodTest {

    /**
     * Puts a living entity two blocks south of the reset position and aims the crosshair at it;
     * the caller reads its health.
     */
    private static LivingEntity target() {
        LivingEntity zombie = new LivingEntity(mc.level);
        zombie.setPos(0.5, 64, 2.5);
        mc.hitResult = new EntityHitResult(zombie);
        return zombie;
    }

    @Test
    void shiftNAttacksAtTheSetRateAndSimpleModeWantsASword() {
        reset(Modes.simple);
        give(0, Items.IRON_PICKAXE);
        target();
        press("shift N");
        // In simple mode a pickaxe alone is refused for auto attack.
        assertEquals("Hold a sword to auto attack", mc.player.lastMessage);

        LocalPlayer player = reset(Modes.advanced);
        give(0, Items.IRON_PICKAXE);
        give(2, Items.IRON_SWORD);
        ItemStack sharp = give(3, Items.IRON_SWORD);
        // Sharpness II makes slot 3 the sharpest of the two iron swords, so slot 3 is expected to
        // be selected.
        sharp.enchant(mc.level.registryAccess().registry(Registries.ENCHANTMENT).orElseThrow().getHolder(Enchantments.SHARPNESS).orElseThrow(), 2);
        AutoMining.options.setAttackSpeed(2);
        LivingEntity zombie = target();
        press("shift N");
        assertEquals("Auto Attack: On", player.lastMessage);
        ticks(3);
        assertEquals(3, player.getInventory().selected, "the sharpest sword");
        float health = zombie.getHealth();
        ticks(12);
        // At attack speed 2 the expected rate is one attack every third tick, which gives a drop
        // of 4 over 12 ticks.
        assertEquals(4, health - zombie.getHealth(), "one attack every third tick");

        AutoMining.options.setAttackSpeed(0);
        ticks(3);
        health = zombie.getHealth();
        ticks(20);
        // Speed 0 waits for a full charge, expected every ten ticks, so 20 ticks give a drop of 2.
        assertEquals(2, health - zombie.getHealth(), "at full charge only, every ten ticks");
        press("N");
        assertEquals("Auto Attack: Off", player.lastMessage);
    }

    @Test
    void belowKeepFoodTheBestFoodIsEatenAndTheOldSlotPutBack() {
        LocalPlayer player = reset(Modes.advanced);
        give(0, Items.IRON_PICKAXE);
        give(2, Items.BREAD);
        ItemStack beef = give(3, Items.COOKED_BEEF);
        give(4, Items.GOLDEN_APPLE);
        // 10 points is below keepFood's 6 shanks, which is 12 points, so eating starts.
        player.getFoodData().setFoodLevel(10);
        press("N");
        ticks(80);
        // Cooked beef restores 8, so 10 + 8 = 18. Beef wins over bread, and the golden apple is
        // skipped while epicFood is off.
        assertEquals(18, player.getFoodData().getFoodLevel());
        assertTrue(beef.isEmpty());
        assertEquals(0, player.getInventory().selected);
        assertFalse(mc.options.keyUse.isDown());
        press("N");
    }

    @Test
    void nWhileEatingLetsGoOfUseAndPutsBackTheSlot() {
        LocalPlayer player = reset(Modes.advanced);
        give(0, Items.IRON_PICKAXE);
        give(2, Items.BREAD);
        give(3, Items.BREAD);
        player.getFoodData().setFoodLevel(0);
        press("N");
        ticks(50);
        assertTrue(mc.options.keyUse.isDown());
        press("N");
        // Stopping in the middle of a meal must release the use key and restore slot 0.
        assertFalse(mc.options.keyUse.isDown());
        assertEquals(0, player.getInventory().selected);
    }

    @Test
    void goldenApplesOnlyWithEpicFoodElseNoFoodStops() {
        LocalPlayer player = reset(Modes.advanced);
        give(0, Items.IRON_PICKAXE);
        ItemStack apple = give(5, Items.GOLDEN_APPLE);
        player.getFoodData().setFoodLevel(10);
        press("N");
        ticks(50);
        // With epicFood off the apple does not count as food, so mining stops and the apple stays.
        assertEquals("No food left: auto mining stopped", player.lastMessage);
        assertFalse(apple.isEmpty());

        AutoMining.options.setEpicFood(true);
        press("N");
        ticks(80);
        assertTrue(apple.isEmpty());
        // A golden apple restores 4, so 10 + 4 = 14.
        assertEquals(14, player.getFoodData().getFoodLevel());
        press("N");
    }

    @Test
    void foodIsNotUsedAtAChest() {
        LocalPlayer player = reset(Modes.advanced);
        give(0, Items.BREAD);
        player.getFoodData().setFoodLevel(10);
        // With a chest under the crosshair, the bread in hand must not be used, even though food
        // is below the threshold.
        aim(put(0, 65, 2, Blocks.CHEST));
        press("N");
        ticks(60);
        assertFalse(mc.options.keyUse.isDown());
        assertEquals(10, player.getFoodData().getFoodLevel());
        press("N");
    }
}
