// Stand-in for Minecraft's MutableComponent: appended parts inherit the style they don't set.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public class MutableComponent implements Component {
    private final String text;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(String text) { this.text = text; }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent withStyle(Style style) { return withStyle(s -> style.applyTo(s)); }

    public MutableComponent withStyle(UnaryOperator<Style> change) {
        style = change.apply(style);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(text);
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    @Override
    public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(text).withStyle(style);
        copy.siblings.addAll(siblings);
        return copy;
    }

    /**
     * Minecraft's component has no such method; here each sibling renders under this part's merged
     * style, so unset fields fall back to the parent's.
     */
    @Override
    public String toAnsi(Style parent) {
        Style shown = style.applyTo(parent);
        StringBuilder out = new StringBuilder(shown.toAnsi()).append(text);
        siblings.forEach(s -> out.append(s.toAnsi(shown)));
        return out.toString();
    }
}
