// Stand-in for Minecraft's ClientLevel: the players in the loaded level.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;

public class ClientLevel {
    private final List<Player> players = new ArrayList<>();

    public List<Player> players() { return players; }
}
