// Stand-in for the Minecraft client: a local player, the mods' client entrypoints, then typed
// lines from standard input (README), each followed by one client tick.
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.PlayerTabOverlay;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.world.entity.player.Player;

public class Main {
    private static final List<PlayerInfo> TAB_LIST = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        // Only --username as the first argument pair is read here, while Minecraft parses its
        // launch options by name in any order.
        String name = args.length > 1 && args[0].equals("--username") ? args[1] : "Player";
        Minecraft mc = new Minecraft();
        mc.level = new ClientLevel();
        mc.player = join(mc, name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        // An empty CommandBuildContext is passed, where Minecraft supplies one backed by the
        // world's registries.
        ClientCommandRegistrationCallback.EVENT.listeners().forEach(l -> l.register(dispatcher, new CommandBuildContext() { }));
        PlayerTabOverlay tabOverlay = new PlayerTabOverlay();

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            try {
                switch (words[0]) {
                    case "join" -> join(mc, words[1], UUID.fromString(words[2]));
                    case "tags" -> mc.level.players().forEach(p -> mc.gui.draw(p.getDisplayName()));
                    case "tab" -> TAB_LIST.forEach(info -> mc.gui.draw(tabOverlay.getNameForDisplay(info)));
                    case "key" -> {
                        if (mc.gui.screen() == null) KeyMapping.click(Character.toUpperCase(words[1].charAt(0)));
                    }
                    case "modmenu" -> {
                        for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
                            mc.setScreen(api.getModConfigScreenFactory().create(mc.gui.screen()));
                        }
                    }
                    case "click" -> mc.gui.screen().children().get(Integer.parseInt(words[1]) - 1).onPress();
                    case "esc" -> mc.gui.screen().onClose();
                    default -> {
                        if (!line.startsWith("/")) throw new IllegalArgumentException("Unknown line: " + line);
                        dispatcher.execute(line.substring(1), null);
                    }
                }
            } catch (RuntimeException e) {
                System.out.println(e.getMessage());
            }
            // One END_CLIENT_TICK per input line, even a failed one, where Minecraft ticks the
            // client 20 times a second.
            ClientTickEvents.END_CLIENT_TICK.listeners().forEach(t -> t.onEndTick(mc));
        }
    }

    private static Player join(Minecraft mc, String name, UUID uuid) {
        GameProfile profile = new GameProfile(uuid, name);
        Player player = new Player(profile);
        mc.level.players().add(player);
        TAB_LIST.add(new PlayerInfo(profile));
        return player;
    }
}
