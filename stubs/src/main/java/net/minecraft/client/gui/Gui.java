// Stand-in for Minecraft's Gui: the open screen, and drawing a line of text by printing it.
package net.minecraft.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;

public class Gui {
    public Screen screen;

    public Screen screen() { return screen; }

    public void draw(Component line) { System.out.println(line.toAnsi(Style.EMPTY) + "\033[0m"); }
}
