package com.quaridex.tagger;

import static org.junit.jupiter.api.Assertions.*;

import com.quaridex.tagger.config.LegionConfig;
import com.quaridex.tagger.config.LegionsTaggerConfigScreen;
import com.quaridex.tagger.util.RatingHexColorUtil;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Style;

import org.junit.jupiter.api.Test;

class RulesTest {
    private static String ansi(double rating) {
        return RatingHexColorUtil.format(rating).toAnsi(Style.EMPTY);
    }

    @Test
    void colourBandsBoldAndPrefix() {
        assertTrue(ansi(1.5).endsWith("[0m\033[38;2;235;168;0m1.5"));
        assertTrue(ansi(1.49).endsWith("[0m\033[38;2;202;202;0m1.5"));
        assertTrue(ansi(0.05).endsWith("[0m\033[38;2;252;252;252m0.1"));
        assertTrue(ansi(2.04).endsWith("[1m\033[38;2;168;0;0m2.0"));
        assertTrue(ansi(2.3).endsWith("[0m\033[38;2;168;0;0m2.3"));
        assertTrue(ansi(1.96).endsWith("[0m\033[38;2;218;17;0m2.0"));
        assertEquals("[L] 1.5", RatingHexColorUtil.formatWithPrefix(1.5, true).getString());
        assertEquals("1.5", RatingHexColorUtil.formatWithPrefix(1.5, false).getString());
    }

    @Test
    void cachesKeepRatingsInRangeWhateverTheCase() {
        RatingCache.store("Alice", 0.1);
        assertEquals(0.1, RatingCache.getCached("ALICE"));
        RatingCache.store("alice", 2.0);
        assertEquals(2.0, RatingCache.getCached("Alice"));
        for (double outside : new double[] {0.05, 2.5, Double.NaN}) RatingCache.store("Bob", outside);
        assertNull(RatingCache.getCached("bob"));
        assertEquals("", RatingFormatter.format(null));
        assertEquals("§e[§9L§e] §e1.8", RatingFormatter.format(1.8));
    }

    @Test
    void configScreenButtons() {
        Minecraft mc = new Minecraft();
        Screen parent = new LegionsTaggerConfigScreen(null);
        mc.setScreen(new LegionsTaggerConfigScreen(parent));
        mc.gui.screen().children().get(0).onPress();
        assertTrue(LegionsTagger.getConfig().showLeft);
        mc.gui.screen().children().get(1).onPress();
        assertFalse(LegionsTagger.getConfig().showLeft);
        mc.gui.screen().children().get(2).onPress();
        assertSame(parent, mc.gui.screen());
    }

    @Test
    void configSavesAndLoadsBack() throws Exception {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("legionstagger.json");
        Files.deleteIfExists(file);
        assertNull(LegionConfig.load());
        LegionConfig cfg = new LegionConfig();
        cfg.mode = LegionConfig.Mode.TAB;
        cfg.save();
        assertEquals(LegionConfig.Mode.TAB, LegionConfig.load().mode);
        Files.writeString(file, "{ not json");
        assertNull(LegionConfig.load());
    }
}
