package com.quaridex.tagger.config;

public class LegionConfig {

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

    public boolean modEnabled = true;

    // --- Opponent HUD Config ---
    public boolean opponentHudEnabled = true;
    public int opponentHudX = 200;
    public int opponentHudY = 200;
    public float opponentHudScale = 1.0f;

    // Returns an instance with default values.
    public static LegionConfig load() {
        // Nothing is read from storage; each call returns a fresh set of defaults.
        LegionConfig cfg = new LegionConfig();
        return cfg;
    }
}
