/*
 * Checks auto mining end to end in the booted game: N starts and stops mining of the aimed block,
 * and each test reads the level's blocks, tool damage and selected slot after some ticks. The
 * cases cover timing, area mining on the hit face, shape filtering through
 * ClientProcesses.checkShape, the reach limit and save mining. They also cover choosing the best
 * tool, holding back worn tools and using an item without durability on a block that needs no
 * tool. Every test opens with reset, so options set in one test do not carry into the next.
 */
package com.valnenia.automining;

import static com.valnenia.automining.Game.*;
import static org.junit.jupiter.api.Assertions.*;

import com.valnenia.automining.SettingMenu.SaveMiningModes;
import com.valnenia.automining.SettingMenu.widgets.enums.Icon;
import com.valnenia.automining.SettingMenu.widgets.enums.Modes;

import java.time.Duration;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class MiningTest {

    @Test
    void nMinesTheTargetOverTicksAndNAgainStops() {
        reset(Modes.simple);
        ItemStack pickaxe = give(0, Items.IRON_PICKAXE);
        BlockPos target = put(0, 65, 3, Blocks.STONE);
        aim(target);
        press("N");
        assertEquals("Auto Mining: On", mc.player.lastMessage);
        ticks(2);
        // Stone is still there after 2 ticks but gone after 22, costing the pickaxe one point of
        // durability.
        assertFalse(mc.level.isEmptyBlock(target), "stone takes several ticks");
        ticks(20);
        assertTrue(mc.level.isEmptyBlock(target));
        assertEquals(1, pickaxe.getDamageValue());

        BlockPos next = put(0, 64, 3, Blocks.STONE);
        aim(next);
        // The second N stops mining, so the newly aimed stone survives 30 ticks.
        press("N");
        assertEquals("Auto Mining: Off", mc.player.lastMessage);
        ticks(30);
        assertFalse(mc.level.isEmptyBlock(next));
    }

    @Test
    void areaMiningTakesTheLayerOnTheHitFaceAndLeavesFluidBedrockAndBlockEntities() {
        reset(Modes.advanced);
        give(0, Items.DIAMOND_PICKAXE);
        // Builds a 3 by 3 stone wall at z 3, spanning x -1 to 1 and y 64 to 66.
        for (int x = -1; x <= 1; x++) {
            for (int y = 64; y <= 66; y++) {
                put(x, y, 3, Blocks.STONE);
            }
        }
        // Then adds one stone behind the centre and replaces three wall cells with water, bedrock
        // and a chest.
        put(0, 65, 4, Blocks.STONE);
        put(-1, 66, 3, Blocks.WATER);
        put(1, 66, 3, Blocks.BEDROCK);
        put(-1, 64, 3, Blocks.CHEST);
        aim(new BlockPos(0, 65, 3));
        press("N");
        ticks(150);
        // Six wall stones go; the water, bedrock, chest and the stone behind are the 4 blocks
        // left.
        assertEquals(4, mc.level.blocks.size(), mc.level.blocks.toString());
        assertTrue(mc.level.getBlockState(new BlockPos(0, 65, 4)).getBlock() == Blocks.STONE, "the block behind the face stays");
        press("N");
    }

    @Test
    void shapesFilterTheRangeAndTheNukerKeepsOnlyWhatIsNotBelowTheFeet() {
        reset(Modes.advanced);
        AutoMining.options.setMiningRange(2.0);
        // Indexed by Icon ordinal, so this order must follow the enum's declaration (Square,
        // Cross, Hline, Vline, Circle), counted over the 5 by 5 cells of range 2.
        int[] expected = {25, 9, 5, 5, 13};
        for (Icon shape : Icon.values()) {
            AutoMining.options.setShape(shape);
            int count = 0;
            for (int x = -2; x <= 2; x++) {
                for (int y = -2; y <= 2; y++) {
                    if (ClientProcesses.checkShape(x, y, 0)) count++;
                }
            }
            assertEquals(expected[shape.ordinal()], count, shape.name());
        }
        AutoMining.options.setMode(Modes.cheat);
        AutoMining.options.setUseNuker(true);
        // With the nuker on in cheat mode, the test expects (2, -1, 2) to be kept and (0, -2, 0)
        // to be rejected.
        assertTrue(ClientProcesses.checkShape(2, -1, 2));
        assertFalse(ClientProcesses.checkShape(0, -2, 0));
    }

    @Test
    void maxDistanceIsTheSameOnBothSidesOfThePlayer() {
        reset(Modes.advanced);
        give(0, Items.DIAMOND_PICKAXE);
        // Range 0 leaves only the aimed block. With the player at z 0.5, the centres of blocks 3
        // and -3 (3.5 and -2.5) are each 3 away, while the centre of block 4 is 4 away.
        AutoMining.options.setMiningRange(0.0);
        AutoMining.options.setMaxDistance(3.5);
        for (int z : new int[] {3, -3, 4}) {
            BlockPos target = put(0, 65, z, Blocks.STONE);
            aim(target);
            press("N");
            ticks(20);
            press("N");
            assertEquals(z != 4, mc.level.isEmptyBlock(target), "block at z " + z);
        }
    }

    @Test
    void saveMiningKeepsItsTargetStopsAfterTheLayerAndNeedsATarget() {
        reset(Modes.advanced);
        give(0, Items.DIAMOND_PICKAXE);
        AutoMining.options.setMiningRange(0.0);
        AutoMining.options.setSaveMining(SaveMiningModes.ON);
        BlockPos locked = put(0, 65, 3, Blocks.STONE);
        BlockPos other = put(0, 64, 3, Blocks.STONE);
        aim(locked);
        press("N");
        // Moving the crosshair after starting must not move the locked target.
        aim(other);
        ticks(30);
        assertTrue(mc.level.isEmptyBlock(locked));
        assertFalse(mc.level.isEmptyBlock(other));
        press("N");
        assertEquals("Auto Mining: Off", mc.player.lastMessage);

        AutoMining.options.setSaveMining(SaveMiningModes.SINGLE);
        // The crosshair is still on other, so SINGLE mines it and then stops by itself.
        press("N");
        ticks(30);
        assertTrue(mc.level.isEmptyBlock(other));
        assertEquals("Layer finished: auto mining stopped", mc.player.lastMessage);

        reset(Modes.advanced);
        AutoMining.options.setSaveMining(SaveMiningModes.ON);
        // reset leaves a missed hit result, so there is no block to lock onto.
        press("N");
        assertEquals("Save mining needs a block under the crosshair", mc.player.lastMessage);
    }

    @Test
    void theCorrectAndBetterToolIsTakenFromTheInventory() {
        LocalPlayer player = reset(Modes.advanced);
        give(0, Items.STICK);
        give(1, Items.DIAMOND_PICKAXE);
        ItemStack efficient = give(2, Items.IRON_PICKAXE);
        ItemStack best = give(20, Items.DIAMOND_PICKAXE);
        var registry = mc.level.registryAccess().registry(Registries.ENCHANTMENT).orElseThrow();
        efficient.enchant(registry.getHolder(Enchantments.EFFICIENCY).orElseThrow(), 3);
        best.enchant(registry.getHolder(Enchantments.EFFICIENCY).orElseThrow(), 1);
        aim(put(0, 65, 3, Blocks.STONE));
        press("N");
        ticks(20);
        assertSame(best, player.getMainHandItem(), "faster and more efficient than the rest, picked into the hotbar");
        assertEquals(1, best.getDamageValue());
        press("N");
    }

    @Test
    void aToolWithFewerThanTenUsesLeftIsHeldBack() {
        LocalPlayer player = reset(Modes.advanced);
        ItemStack held = give(0, Items.IRON_PICKAXE);
        give(1, Items.IRON_PICKAXE);
        // An iron pickaxe has 250 uses, so damage 240 leaves exactly 10; it is still used and ends
        // at 241.
        held.setDamageValue(240);
        aim(put(0, 65, 3, Blocks.STONE));
        press("N");
        ticks(20);
        assertEquals(241, held.getDamageValue(), "ten uses left: still used");

        aim(put(0, 64, 3, Blocks.STONE));
        ticks(20);
        // With 9 uses left it is now held back, and the pickaxe in slot 1 mines the next block.
        assertEquals(241, held.getDamageValue());
        assertEquals(1, player.getInventory().selected);
        assertTrue(mc.level.isEmptyBlock(new BlockPos(0, 64, 3)));
        press("N");
    }

    @Test
    void twoWornToolsAreBothHeldBackWithoutHangingTheTick() {
        LocalPlayer player = reset(Modes.advanced);
        // Both pickaxes have 5 uses left. N must return within 5 seconds, the selection stays 0
        // and both stones remain.
        give(0, Items.IRON_PICKAXE).setDamageValue(245);
        give(1, Items.IRON_PICKAXE).setDamageValue(245);
        aim(put(0, 65, 3, Blocks.STONE));
        put(1, 65, 3, Blocks.STONE);
        assertTimeoutPreemptively(Duration.ofSeconds(5), () -> press("N"));
        ticks(5);
        assertEquals(0, player.getInventory().selected);
        assertEquals(2, mc.level.blocks.size());
        press("N");
    }

    @Test
    void aBlockThatNeedsNoToolIsMinedWithAnItemWithoutDurability() {
        LocalPlayer player = reset(Modes.advanced);
        // With this off, the stick is expected to break the dirt and the pickaxe to take no
        // damage.
        AutoMining.options.setBreakNonToolBlocks(false);
        ItemStack pickaxe = give(0, Items.IRON_PICKAXE);
        give(1, Items.STICK);
        BlockPos dirt = put(0, 65, 3, Blocks.DIRT);
        aim(dirt);
        press("N");
        ticks(20);
        assertTrue(mc.level.isEmptyBlock(dirt));
        assertEquals(1, player.getInventory().selected);
        assertEquals(0, pickaxe.getDamageValue());
        press("N");
    }
}
