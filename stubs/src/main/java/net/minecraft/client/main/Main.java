// Host start: plays the game's part. It boots the mod as the game with NeoForge does, then runs one
// client tick and one frame for each line of standard input.
package net.minecraft.client.main;

import com.valnenia.automining.forge.AutoMiningForge;
import com.valnenia.automining.forge.ClientProxy;

import dev.architectury.event.events.client.ClientLifecycleEvent;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

import org.lwjgl.glfw.GLFW;

public class Main {
    public static void main(String[] args) throws IOException {
        // The game directory is taken from the first plain argument, while the game's Main reads
        // named options such as --gameDir.
        Minecraft mc = boot(new File(args.length > 0 ? args[0] : "run"));
        System.out.println("blocks: " + mc.level.blocks.size());
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            step(mc, line);
        }
        System.out.println("blocks left: " + mc.level.blocks.size());
    }

    /** Constructs the mod, sets up the client and joins a small level. */
    public static Minecraft boot(File gameDirectory) {
        Minecraft mc = new Minecraft(gameDirectory);
        new AutoMiningForge();
        IEventBus modBus = BusBuilder.builder().build();
        modBus.register(ClientProxy.class);
        modBus.post(new FMLClientSetupEvent());
        ClientLifecycleEvent.CLIENT_SETUP.invoker().stateChanged(mc);
        mc.level = new ClientLevel();
        mc.player = new LocalPlayer(mc.level);
        // The player stands on dirt at 0.5 64 0.5 looking south at a wall of stone.
        mc.player.setPos(0.5, 64, 0.5);
        for (int x = -1; x <= 1; x++) {
            for (int i = 0; i < 3; i++) {
                mc.level.setBlockAndUpdate(new BlockPos(x, 63, i), Blocks.DIRT.defaultBlockState());
                mc.level.setBlockAndUpdate(new BlockPos(x, 64 + i, 3), Blocks.STONE.defaultBlockState());
            }
        }
        mc.player.getInventory().items.set(0, new ItemStack(Items.IRON_PICKAXE));
        mc.player.getInventory().items.set(1, new ItemStack(Items.BREAD, 16));
        mc.hitResult = new BlockHitResult(new Vec3(0.5, 65.5, 3), Direction.NORTH, new BlockPos(0, 65, 3), false);
        ClientLifecycleEvent.CLIENT_LEVEL_LOAD.invoker().act(mc.level);
        return mc;
    }

    /** One line of input: its keys (N, O, shift held for the line) or a click on the open screen, then a tick and a frame. */
    public static void step(Minecraft mc, String line) {
        String[] words = line.trim().split("\\s+");
        for (int i = 0; i < words.length; i++) {
            switch (words[i]) {
                case "N" -> KeyMapping.click(GLFW.GLFW_KEY_N);
                case "O" -> KeyMapping.click(GLFW.GLFW_KEY_O);
                case "shift" -> mc.options.keyShift.setDown(true);
                case "click", "rclick" -> {
                    if (mc.screen != null) {
                        mc.screen.mouseClicked(Double.parseDouble(words[i + 1]), Double.parseDouble(words[i + 2]), words[i].equals("click") ? 0 : 1);
                    }
                    i += 2;
                }
                default -> { }
            }
        }
        mc.tick();
        mc.frame();
        mc.options.keyShift.setDown(false);
    }
}
