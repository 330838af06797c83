// Stand-in for Minecraft's Player: a profile, its name as the display name, and chat.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class Player {
    private final GameProfile profile;

    public Player(GameProfile profile) { this.profile = profile; }

    public GameProfile getGameProfile() { return profile; }

    public UUID getUUID() { return profile.id(); }

    public String getScoreboardName() { return profile.name(); }

    public Component getDisplayName() { return Component.literal(profile.name()); }

    public void sendSystemMessage(Component message) { Minecraft.getInstance().gui.draw(message); }
}
