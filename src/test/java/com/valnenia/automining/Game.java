package com.valnenia.automining;

import com.valnenia.automining.SettingMenu.widgets.enums.Modes;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.main.Main;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * The game, started once by the host start's own path, and the scenes the tests set in it.
 */
final class Game {
    /**
     * One game for every test. reset puts it back before each scene.
     */
    static final Minecraft mc;
    /** The options as client setup loaded them from a config file that keeps 7 shanks. */
    static final AutoMiningOptions loaded;

    static {
        File dir = new File("target/test-game");
        try {
            Files.createDirectories(dir.toPath().resolve("config"));
            // 7 differs from the default 6, so loaded shows the file was read at setup. The other
            // fields keep their defaults.
            Files.writeString(dir.toPath().resolve("config/automining.json"), "{\"keepFood\": 7}");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        mc = Main.boot(dir);
        // Taken before any test replaces AutoMining.options.
        loaded = AutoMining.options;
    }

    private Game() {
    }

    /**
     * Stops whatever runs, then sets default options in the given mode and an empty level with the
     * player at 0.5 64 0.5 looking south, an empty inventory and a full food bar.
     */
    static LocalPlayer reset(Modes mode) {
        // Closing a screen runs its removed(), and later presses reach the game.
        mc.setScreen(null);
        AutoMining.options = new AutoMiningOptions();
        // A miss, so that N finds no target while stopping.
        mc.hitResult = BlockHitResult.miss(Vec3.ZERO, Direction.UP, new BlockPos(0, 0, 0));
        press("N");
        // N toggles, so a second press is needed only if the first one turned mining on.
        if (!mc.player.lastMessage.endsWith("Off")) press("N");
        AutoMining.options.setMode(mode);
        mc.level.blocks.clear();
        LocalPlayer player = mc.player;
        player.setDeltaMovement(Vec3.ZERO);
        player.setPos(0.5, 64, 0.5);
        player.tick();
        player.setYRot(0);
        // Clears all 36 main slots: the hotbar 0..8 and the 27 above it.
        for (int i = 0; i < 36; i++) player.getInventory().items.set(i, ItemStack.EMPTY);
        player.getInventory().selected = 0;
        player.getFoodData().setFoodLevel(20);
        mc.options.keyUse.setDown(false);
        return player;
    }

    static void press(String line) {
        Main.step(mc, line);
    }

    static void ticks(int count) {
        // An empty line advances one tick.
        for (int i = 0; i < count; i++) press("");
    }

    static BlockPos put(int x, int y, int z, Block block) {
        BlockPos pos = new BlockPos(x, y, z);
        mc.level.setBlockAndUpdate(pos, block.defaultBlockState());
        return pos;
    }

    /** Points the crosshair at the north face of a block to the south of the player. */
    static void aim(BlockPos pos) {
        // The hit point is the centre of the north face, which lies at the block's low z.
        mc.hitResult = new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ()), Direction.NORTH, pos, false);
    }

    static ItemStack give(int slot, Item item) {
        ItemStack stack = new ItemStack(item);
        mc.player.getInventory().items.set(slot, stack);
        return stack;
    }

    static AbstractWidget button(String labelStart) {
        return mc.screen.children().stream().filter(w -> w.getMessage().getString().startsWith(labelStart)).findFirst().orElseThrow();
    }

    static void click(AbstractWidget widget, boolean right) {
        // One pixel in from the corner, so the click lands inside the widget.
        press((right ? "rclick " : "click ") + (widget.getX() + 1) + " " + (widget.getY() + 1));
    }
}
