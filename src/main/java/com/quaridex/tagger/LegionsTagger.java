/*
 * Loads the shared configuration, lets the L key flip the rating display, starts the rating
 * preloader and adds the quip chat command. getConfig creates the configuration once and hands out
 * that one instance, so the key handler, the settings screen and the name mixins all read and
 * change the same object.
 */
package com.quaridex.tagger;

import com.quaridex.tagger.config.LegionConfig;
import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;

public class LegionsTagger implements ClientModInitializer {
    /**
     * Filled lazily by getConfig; volatile so the check outside the lock sees a fully built
     * object.
     */
    private static volatile LegionConfig CONFIG;

    private static final KeyMapping TOGGLE_RATING_KEY =
            registerKeyBinding(new KeyMapping(
                    "Legionstagger",
                    InputConstants.Type.KEYSYM,
                    GLFW.GLFW_KEY_L,
                    KeyMapping.Category.register(Identifier.fromNamespaceAndPath("legionstagger", "controls"))
            ));

    private static KeyMapping registerKeyBinding(KeyMapping binding) {
        return KeyMappingHelper.registerKeyMapping(binding);
    }

    @Override
    public void onInitializeClient() {
        getConfig();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (client.gui.screen() != null) return;

            // Each queued press flips the flag once, so two presses in one tick cancel out, and
            // the file is saved after every flip.
            while (TOGGLE_RATING_KEY.consumeClick()) {
                LegionConfig cfg = getConfig();
                cfg.showRating = !cfg.showRating;
                cfg.save();
            }
        });

        PlayerJoinPreload.init();

        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            QuipCommand.register(dispatcher, registryAccess);
        });
    }

    public static LegionConfig getConfig() {
        LegionConfig cfg = CONFIG;
        if (cfg == null) {
            synchronized (LegionsTagger.class) {
                // The second check inside the lock keeps two threads from both loading; a null
                // result from load falls back to default values.
                if (CONFIG == null) {
                    CONFIG = LegionConfig.load();
                    if (CONFIG == null) CONFIG = new LegionConfig();
                }
                cfg = CONFIG;
            }
        }
        return cfg;
    }
}
