/*
 * Holds the mod's shared state: the live options object, kept in config/automining.json under the
 * game directory as pretty-printed JSON, and a map from walk keys to angles. init only registers a
 * client-setup listener. loadConfig and saveConfig move the options between memory and the file.
 * initKeyMap must run before moveMap is read, because the map starts empty.
 */
package com.valnenia.automining;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valnenia.automining.SettingMenu.widgets.enums.KeyInput;

import dev.architectury.event.events.client.ClientLifecycleEvent;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.Minecraft;

/**
 * Shared start of the mod, its settings and the config file.
 */
public class AutoMining {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * Reassigned by loadConfig, so code that keeps this reference instead of rereading the field
     * would go on editing the replaced object.
     */
    public static AutoMiningOptions options = new AutoMiningOptions();
    /** Walk directions in degrees to the left of the view. */
    public static final Map<KeyInput, Double> moveMap = new EnumMap<>(KeyInput.class);

    public static void init() {
        ClientLifecycleEvent.CLIENT_SETUP.register(mc -> new ClientProcesses().onInitializeClient(mc));
    }

    private static File configFile() {
        return new File(Minecraft.getInstance().gameDirectory, "config/automining.json");
    }

    /**
     * Reads the options from the config file, or keeps the defaults when there is none.
     */
    public static void loadConfig() {
        // Reset first, so a missing file, or an empty one that Gson reads as null, leaves the
        // defaults in place.
        options = new AutoMiningOptions();
        File file = configFile();
        if (!file.isFile()) return;
        try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
            AutoMiningOptions loaded = GSON.fromJson(reader, AutoMiningOptions.class);
            if (loaded != null) options = loaded;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void saveConfig() {
        File file = configFile();
        file.getParentFile().mkdirs();
        try (Writer writer = new FileWriter(file, StandardCharsets.UTF_8)) {
            GSON.toJson(options, writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void initKeyMap() {
        moveMap.put(KeyInput.forward, 0.0);
        moveMap.put(KeyInput.left, 90.0);
        moveMap.put(KeyInput.back, 180.0);
        // Right is 270, a quarter turn to the right.
        moveMap.put(KeyInput.right, 270.0);
    }
}
