/*
 * Turns a numeric rating into a colored chat text component with one decimal place, optionally
 * preceded by an "[L] " prefix. format picks one of twenty colors by testing the rating against
 * thresholds from 2.0 down in steps of 0.1, and formatWithPrefix reuses format for the number
 * itself.
 */
package com.quaridex.tagger.util;

import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;

public class RatingHexColorUtil {
    /**
     * The first character (the '#') is dropped and the rest is parsed as base-16 RGB, so "#a80000"
     * becomes 0xA80000.
     */
    private static MutableComponent hex(String text, String hex) {
        return Component.literal(text).withStyle(Style.EMPTY.withColor(TextColor.fromRgb(Integer.parseInt(hex.substring(1), 16))));
    }

    public static MutableComponent format(double r) {
        // Branches run from the highest threshold down, so each color covers [t, t+0.1). For
        // example, 1.75 fails the 1.8 test, passes the 1.7 test and gets #fc5400. Anything below
        // 0.1, including negatives and NaN, reaches the final branch.
        if (r >= 2.0) {
            // Locale.US keeps a dot separator, which the "2.0" comparison below depends on.
            String formatted = String.format(Locale.US, "%.1f", r);
            MutableComponent component = hex(formatted, "#a80000");
            // Bold applies only when the rounded text is exactly "2.0", so 2.3 is red but not
            // bold.
            if (formatted.equals("2.0")) {
                component = component.withStyle(s -> s.withBold(true));
            }
            return component;
        } else if (r >= 1.9) return hex(String.format(Locale.US, "%.1f", r), "#da1100");
        else if (r >= 1.8) return hex(String.format(Locale.US, "%.1f", r), "#fc3200");
        else if (r >= 1.7) return hex(String.format(Locale.US, "%.1f", r), "#fc5400");
        else if (r >= 1.6) return hex(String.format(Locale.US, "%.1f", r), "#fc8600");
        else if (r >= 1.5) return hex(String.format(Locale.US, "%.1f", r), "#eba800");
        else if (r >= 1.4) return hex(String.format(Locale.US, "%.1f", r), "#caca00");
        else if (r >= 1.3) return hex(String.format(Locale.US, "%.1f", r), "#a8eb00");
        else if (r >= 1.2) return hex(String.format(Locale.US, "%.1f", r), "#86ca00");
        else if (r >= 1.1) return hex(String.format(Locale.US, "%.1f", r), "#65a811");
        else if (r >= 1.0) return hex(String.format(Locale.US, "%.1f", r), "#438643");
        else if (r >= 0.9) return hex(String.format(Locale.US, "%.1f", r), "#226576");
        else if (r >= 0.8) return hex(String.format(Locale.US, "%.1f", r), "#1143a8");
        else if (r >= 0.7) return hex(String.format(Locale.US, "%.1f", r), "#1165ca");
        else if (r >= 0.6) return hex(String.format(Locale.US, "%.1f", r), "#3286da");
        else if (r >= 0.5) return hex(String.format(Locale.US, "%.1f", r), "#54a8eb");
        else if (r >= 0.4) return hex(String.format(Locale.US, "%.1f", r), "#76b9fc");
        else if (r >= 0.3) return hex(String.format(Locale.US, "%.1f", r), "#97cafc");
        else if (r >= 0.2) return hex(String.format(Locale.US, "%.1f", r), "#b9dafc");
        else if (r >= 0.1) return hex(String.format(Locale.US, "%.1f", r), "#daebfc");
        else return hex(String.format(Locale.US, "%.1f", r), "#fcfcfc");
    }

    /**
     * Formats a rating with the [L] prefix.
     * E.g., "[L] 1.5" or just "1.5" if showPrefix is false
     */
    public static Component formatWithPrefix(double r, boolean showPrefix) {
        // With the prefix off, the result is identical to format(r).
        if (!showPrefix) {
            return format(r);
        }
        MutableComponent prefix = Component.literal("[")
            .withStyle(style -> style.withColor(TextColor.fromRgb(0xFFD700))) // Yellow/gold color
            .append(Component.literal("L").withStyle(style -> style.withColor(TextColor.fromRgb(0x1526BF)))) // Blue
            .append(Component.literal("]").withStyle(style -> style.withColor(TextColor.fromRgb(0xFFD700)))) // Yellow/gold color
            .append(Component.literal(" "));
        // The number keeps its own color from format, producing "[L] 1.5".
        return prefix.append(format(r));
    }
}
