package com.quaridex.tagger.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class LegionConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    // Display mode options
    public enum Mode {
        /**
         * OFF shows nothing, TAB only the tab list, NAMETAG only the name tag, BOTH each.
         */
        OFF, TAB, NAMETAG, BOTH
    }

    public Mode mode = Mode.BOTH;

    // Optional: if true, show "rating | name", otherwise "name | rating"
    public boolean showLeft = false;

    // Shows the [L] prefix before the rating; the L key flips it.
    public boolean showRating = true;

    public boolean modEnabled = true;

    // --- Opponent HUD Config ---
    public boolean opponentHudEnabled = true;
    public int opponentHudX = 200;
    public int opponentHudY = 200;
    public float opponentHudScale = 1.0f;

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("legionstagger.json");
    }

    // Reads the file that save writes; null when there is none or it cannot be read.
    public static LegionConfig load() {
        try (Reader in = Files.newBufferedReader(file())) {
            return GSON.fromJson(in, LegionConfig.class);
        } catch (Exception e) {
            return null;
        }
    }

    // Writes every field as JSON; a failed write leaves the settings in force for this run only.
    public void save() {
        try {
            Files.createDirectories(file().getParent());
            try (Writer out = Files.newBufferedWriter(file())) {
                GSON.toJson(this, out);
            }
        } catch (IOException e) {
            System.err.println("[LegionsTagger] Cannot save the config: " + e);
        }
    }
}
