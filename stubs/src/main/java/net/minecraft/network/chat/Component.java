// Stand-in for Minecraft's chat Component: styled text with appended parts.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

    static MutableComponent empty() {
        return literal("");
    }

    String getString();

    MutableComponent copy();

    /** The text as a terminal shows it, each part in its colour as 24-bit ANSI. */
    String toAnsi(Style parent);
}
