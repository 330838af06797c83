/*
 * Keeps ratings per lowercased player name and fetches missing ones from an HTTP API by UUID on
 * one background daemon thread. preload decides whether to request, store checks and records a
 * value, and getCached reads it. CACHE, TIMESTAMPS and INFLIGHT are concurrent collections because
 * callers read them while the worker thread writes them.
 */
package com.quaridex.tagger;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RatingCache {

    private static final HttpClient CLIENT = HttpClient.newHttpClient();

    /** The rating API's base address, set with -Dlegionstagger.api; QuipCommand uses it too. */
    static final String API = System.getProperty("legionstagger.api", "http://203.0.113.39:35201");

    /** How long a rating request may wait for its answer; QuipCommand uses it too. */
    static final Duration TIMEOUT = Duration.ofSeconds(3);

    private static final Map<String, Double> CACHE = new ConcurrentHashMap<>();
    /**
     * Holds the time of the last request or store for each name and is used only to throttle
     * preload; getCached ignores it, so a cached rating stays until invalidate or clearAll removes
     * it.
     */
    private static final Map<String, Long> TIMESTAMPS = new ConcurrentHashMap<>();
    /**
     * Names with a request queued or running, so the same name is not requested twice at once.
     */
    private static final Set<String> INFLIGHT = ConcurrentHashMap.newKeySet();

    private static final long TTL_MS = 60_000;

    /**
     * With a single thread, requests run one after another in the order they were submitted.
     */
    private static final ExecutorService EXECUTOR =
            Executors.newSingleThreadExecutor(r -> {
                Thread t = new Thread(r, "LegionsTagger-API");
                t.setDaemon(true);
                return t;
            });

    public static Double getCached(String name) {
        return CACHE.get(name.toLowerCase());
    }

    public static void store(String name, double rating) {
        // Non-finite values and values outside 0.1 to 2.0 are discarded without touching the
        // cache; for example, 2.5 or NaN leaves any earlier rating in place.
        if (!Double.isFinite(rating) || rating < 0.1 || rating > 2.0) return;

        String key = name.toLowerCase();
        CACHE.put(key, rating);
        TIMESTAMPS.put(key, System.currentTimeMillis());
    }

    public static void preload(String name, UUID uuid) {
        String key = name.toLowerCase();
        long now = System.currentTimeMillis();

        Long last = TIMESTAMPS.get(key);
        // With TTL_MS at 60000, a name requested at time 10000 is skipped until time 70000, even
        // if that request failed and cached nothing.
        if (last != null && now - last < TTL_MS) return;

        if (!INFLIGHT.add(key)) return;

        TIMESTAMPS.put(key, now);

        EXECUTOR.execute(() -> {
            try {
                HttpRequest req = HttpRequest.newBuilder()
                        .uri(URI.create(API + "/?uuid=" + uuid))
                        .timeout(TIMEOUT)
                        .GET()
                        .build();

                HttpResponse<String> res = CLIENT.send(req, HttpResponse.BodyHandlers.ofString());
                if (res.statusCode() != 200) return;

                JsonObject obj = JsonParser.parseString(res.body()).getAsJsonObject();
                if (!obj.has("rating") || obj.get("rating").isJsonNull()) return;

                double rating = obj.get("rating").getAsDouble();
                store(key, rating);

            } catch (Exception ignored) {
            } finally {
                // Removed in finally, so a failed request or a non-200 answer still lets a later
                // preload retry once the TTL has passed.
                INFLIGHT.remove(key);
            }
        });
    }

    public static void invalidate(String name) {
        String key = name.toLowerCase();
        CACHE.remove(key);
        TIMESTAMPS.remove(key);
    }

    public static void clearAll() {
        CACHE.clear();
        TIMESTAMPS.clear();
        INFLIGHT.clear();
    }
}
