// Stand-in for Minecraft's InputConstants: the key type that KeyMapping takes.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM }
}
