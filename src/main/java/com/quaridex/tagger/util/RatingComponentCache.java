package com.quaridex.tagger.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.chat.Component;

/**
 * Cache for pre-computed rating Components, keyed by name and rating.
 * Caches the colored rating display without the [L] prefix.
 */
public class RatingComponentCache {
    private static final Map<String, Component> CACHE = new ConcurrentHashMap<>();

    /**
     * The stored value depends only on rating; name only scopes invalidation. Key example:
     * "name|1.5".
     */
    public static Component get(String name, double rating) {
        String key = name + "|" + rating;
        return CACHE.computeIfAbsent(key, k -> RatingHexColorUtil.format(rating));
    }

    /**
     * Removes every rating cached under this name, such as "name|1.5" and "name|2.0".
     */
    public static void invalidate(String name) {
        CACHE.keySet().removeIf(k -> k.startsWith(name + "|"));
    }
}
