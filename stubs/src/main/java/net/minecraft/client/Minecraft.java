// Stand-in for the Minecraft client: the level, the local player and the gui.
package net.minecraft.client;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static Minecraft instance;
    public final Gui gui = new Gui();
    public ClientLevel level;
    public Player player;

    public Minecraft() { instance = this; }

    public static Minecraft getInstance() { return instance; }

    public void setScreen(Screen screen) {
        gui.screen = screen;
        if (screen == null) {
            System.out.println("(screen closed)");
            return;
        }
        // A fixed 320 by 240 here, where Minecraft passes the window's gui-scaled size.
        screen.init(this, 320, 240);
        gui.draw(screen.getTitle());
        for (int i = 0; i < screen.children().size(); i++) {
            System.out.println("  " + (i + 1) + ". " + screen.children().get(i).getMessage().getString());
        }
    }
}
