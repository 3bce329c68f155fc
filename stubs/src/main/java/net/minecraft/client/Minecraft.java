// Stand-in for the game's Minecraft: the client's state, one client tick and one frame.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.architectury.event.events.client.ClientTickEvent;

import java.io.File;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.client.event.RenderHighlightEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    /** Ticks that use must be held to eat. */
    private static final int EAT_TICKS = 32;
    private static Minecraft instance;
    public final File gameDirectory;
    public final Options options = new Options();
    public final Font font = new Font();
    public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode(this);
    private final SoundManager soundManager = new SoundManager();
    public LocalPlayer player;
    public ClientLevel level;
    public HitResult hitResult;
    public Screen screen;
    /** What the last frame drew. */
    public MultiBufferSource.BufferSource bufferSource;
    public GuiGraphics guiGraphics;
    private int useTicks;

    public Minecraft(File gameDirectory) {
        this.gameDirectory = gameDirectory;
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public void setScreen(Screen screen) {
        if (this.screen != null) {
            this.screen.removed();
        }
        this.screen = screen;
        if (screen != null) {
            // Screens open at a fixed 427 by 240 here, not at the window's scaled size as in the
            // game.
            screen.init(this, 427, 240);
        }
    }

    /** The stand-in plays a single-player world. */
    public boolean isLocalServer() {
        return true;
    }

    public boolean isPaused() {
        return screen != null && screen.isPauseScreen();
    }

    /** A frame is drawn at the end of its tick. */
    public DeltaTracker getTimer() {
        return runsNormally -> 1.0F;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    /** One client tick: the player moves and eats while use is held with food in hand, then CLIENT_POST. */
    public void tick() {
        if (player != null && !isPaused()) {
            player.tick();
            ItemStack held = player.getMainHandItem();
            FoodProperties food = held.get(DataComponents.FOOD);
            // Eating here is a count of 32 held-use ticks for any food, whereas the game runs each
            // food's own eating time through the player's item use.
            if (options.keyUse.isDown() && food != null) {
                if (++useTicks >= EAT_TICKS) {
                    player.getFoodData().eat(food);
                    held.shrink(1);
                    useTicks = 0;
                }
            } else {
                useTicks = 0;
            }
        }
        ClientTickEvent.CLIENT_POST.invoker().tick(this);
    }

    /** One frame: the highlight of the current hit, then the open screen. */
    public void frame() {
        bufferSource = new MultiBufferSource.BufferSource();
        Camera camera = new Camera(player);
        if (hitResult instanceof BlockHitResult block && block.getType() == HitResult.Type.BLOCK) {
            NeoForge.EVENT_BUS.post(new RenderHighlightEvent.Block(camera, block, new PoseStack(), bufferSource));
        } else if (hitResult instanceof EntityHitResult entity) {
            NeoForge.EVENT_BUS.post(new RenderHighlightEvent.Entity(camera, entity, new PoseStack(), bufferSource));
        }
        guiGraphics = new GuiGraphics();
        if (screen != null) {
            screen.render(guiGraphics, 0, 0, getTimer().getGameTimeDeltaPartialTick(true));
        }
    }
}
