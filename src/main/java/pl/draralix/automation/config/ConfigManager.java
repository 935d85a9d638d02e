/*
 * The config is loaded once with Gson and kept. Every later getConfig returns that same object, so
 * edits to its fields take effect immediately. saveConfig writes those fields out pretty-printed.
 */
package pl.draralix.automation.config;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Holds the one ModConfig, read from kautomation.json in the config folder on first use. A missing
 * or unreadable file gives the defaults.
 */
public class ConfigManager {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("kautomation.json");

    private static ModConfig config;

    public static ModConfig getConfig() {
        if (config == null) {
            try (Reader reader = Files.newBufferedReader(CONFIG_FILE)) {
                // A syntax error is caught below. An empty file makes Gson return null, which the
                // next check catches.
                config = GSON.fromJson(reader, ModConfig.class);
            } catch (Exception e) {
                // Missing or unreadable: the defaults below are used.
            }
            if (config == null) {
                config = new ModConfig();
            }
        }
        return config;
    }

    public static void saveConfig() {
        try {
            // This creates the config folder if it is absent.
            Files.createDirectories(CONFIG_FILE.getParent());
            try (Writer writer = Files.newBufferedWriter(CONFIG_FILE)) {
                GSON.toJson(getConfig(), writer);
            }
        } catch (IOException e) {
            // A failed write is only printed, and the in-memory config keeps its edits.
            e.printStackTrace();
        }
    }
}
