/*
 * On each client tick, scans the players of the loaded world and asks RatingCache to fetch a
 * rating for each name not seen before, so ratings are often cached before a name is shown.
 */
package com.quaridex.tagger;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

public class PlayerJoinPreload {

    /**
     * Holds lowercased names already handed to preload and is never emptied, so this path preloads
     * each name at most once while the game runs.
     */
    private static final Set<String> SEEN = new HashSet<>();

    public static void init() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            Minecraft mc = Minecraft.getInstance();
            if (mc.level == null) return;

            for (Player player : mc.level.players()) {
                if (player == null) continue;

                String name;
                try {
                    name = player.getGameProfile().name();
                } catch (Exception e) {
                    continue;
                }

                if (name == null || name.isEmpty()) continue;

                name = name.toLowerCase();

                if (SEEN.add(name)) {
                    RatingCache.preload(name, player.getUUID());
                }
            }
        });
    }
}
