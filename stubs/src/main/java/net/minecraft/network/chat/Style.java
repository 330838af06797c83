// Stand-in for Minecraft's Style: a colour and bold, each unset until given.
package net.minecraft.network.chat;

/**
 * Only colour and bold; Minecraft's Style also has italic, underline and font.
 */
public record Style(TextColor color, Boolean bold) {
    public static final Style EMPTY = new Style(null, null);

    public Style withColor(TextColor color) { return new Style(color, bold); }

    public Style withBold(Boolean bold) { return new Style(color, bold); }

    public Style applyTo(Style parent) {
        return new Style(color != null ? color : parent.color, bold != null ? bold : parent.bold);
    }

    String toAnsi() {
        String ansi = "\033[0m" + (Boolean.TRUE.equals(bold) ? "\033[1m" : "");
        int rgb = color == null ? 0 : color.value();
        return color == null ? ansi : ansi + "\033[38;2;" + (rgb >> 16) + ";" + (rgb >> 8 & 255) + ";" + (rgb & 255) + "m";
    }
}
