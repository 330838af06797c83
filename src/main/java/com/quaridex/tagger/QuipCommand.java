/*
 * Adds the client command quip, which takes one string argument and reports that player's rating
 * in chat. It answers from RatingCache when it can. Otherwise it looks the name up among players
 * in the loaded world, fetches the rating by UUID with a blocking HTTP call and stores it through
 * RatingCache.store. It then reads the cache again to choose between the rating and a not-found
 * message.
 */
package com.quaridex.tagger;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quaridex.tagger.util.RatingHexColorUtil;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.UUID;

import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.player.Player;

public class QuipCommand {

    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, CommandBuildContext registryAccess) {
        // StringArgumentType.string accepts one word or a quoted string, so a name containing
        // spaces must be quoted.
        dispatcher.register(commandLiteral("quip")
                .then(commandArgument("name", StringArgumentType.string())
                        .executes(QuipCommand::execute)));
    }

    private static LiteralArgumentBuilder<FabricClientCommandSource> commandLiteral(String name) {
        return ClientCommands.literal(name);
    }

    private static RequiredArgumentBuilder<FabricClientCommandSource, String> commandArgument(String name, StringArgumentType type) {
        return ClientCommands.argument(name, type);
    }

    private static int execute(CommandContext<FabricClientCommandSource> context) {
        String playerName = StringArgumentType.getString(context, "name");
        Minecraft mc = Minecraft.getInstance();

        // getCached lowercases the key, so the typed name matches in any case.
        Double rating = RatingCache.getCached(playerName);
        if (rating != null) {
            sendRating(mc, playerName, rating);
            return 1;
        }

        displayMessage(mc, Component.literal("§eFetching rating for §e" + playerName + "§e..."));

        // Only players in the currently loaded world can be looked up, because the request needs a
        // UUID; a name not present there, or no world at all, ends with the not-found message.
        Player player = mc.level == null ? null :
                mc.level.players().stream()
                        .filter(p -> p.getScoreboardName().equalsIgnoreCase(playerName))
                        .findFirst()
                        .orElse(null);

        if (player != null) {
            fetchRatingSync(playerName, player.getUUID());
        }

        // The cache is read again instead of taking a value from the fetch, because store drops
        // ratings outside 0.1 to 2.0 and any failure stores nothing; either way the user sees the
        // not-found message.
        rating = RatingCache.getCached(playerName);

        if (rating != null) {
            sendRating(mc, playerName, rating);
        } else {
            displayMessage(mc, Component.literal("§cnothing found for §e" + playerName + "§c."));
        }

        return 1;
    }

    private static void sendRating(Minecraft mc, String playerName, double rating) {
        MutableComponent message = Component.literal("§aRating for §e" + playerName + "§a: ")
                .append(RatingHexColorUtil.format(rating));
        displayMessage(mc, message);
    }

    private static void displayMessage(Minecraft mc, Component message) {
        mc.player.sendSystemMessage(message);
    }

    // Blocking API call, only used when the rating isn't cached
    private static void fetchRatingSync(String name, UUID uuid) {
        // Any exception, such as a timeout, unparsable JSON or a non-numeric field, is swallowed
        // and simply leaves nothing cached.
        try {
            URI uri = URI.create(RatingCache.API + "/?uuid=" + uuid);
            HttpRequest req = HttpRequest.newBuilder().uri(uri).timeout(RatingCache.TIMEOUT).GET().build();
            HttpClient client = HttpClient.newHttpClient();

            HttpResponse<String> res = client.send(req, HttpResponse.BodyHandlers.ofString());
            if (res.statusCode() == 200) {
                JsonObject obj = JsonParser.parseString(res.body()).getAsJsonObject();
                if (!obj.has("rating") || obj.get("rating").isJsonNull()) return;

                double rating = obj.get("rating").getAsDouble();
                RatingCache.store(name, rating);
            }
        } catch (Exception ignored) {}
    }
}
