// Stand-in for the game's Language: the en_us.json lang files under assets/*/lang on the classpath.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public class Language {
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    public static Language getInstance() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    private static Language load() {
        Language language = new Language();
        try {
            // The game's instance is set by its language manager from resource packs, not read
            // from classpath folders.
            for (URL assets : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
                File[] namespaces = new File(assets.toURI()).listFiles();
                for (File namespace : namespaces == null ? new File[0] : namespaces) {
                    File file = new File(namespace, "lang/en_us.json");
                    if (!file.isFile()) continue;
                    try (Reader reader = Files.newBufferedReader(file.toPath())) {
                        JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                                .forEach(entry -> language.entries.put(entry.getKey(), entry.getValue().getAsString()));
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("cannot read the lang files", e);
        }
        return language;
    }

    /** An unknown key stays the key. */
    public String getOrDefault(String key) {
        return entries.getOrDefault(key, key);
    }

    public FormattedCharSequence getVisualOrder(FormattedText text) {
        return text::getString;
    }
}
