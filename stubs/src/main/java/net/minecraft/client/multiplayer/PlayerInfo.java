// Stand-in for Minecraft's PlayerInfo: one entry of the tab list.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

public record PlayerInfo(GameProfile getProfile) {
}
