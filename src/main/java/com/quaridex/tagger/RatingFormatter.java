/*
 * Builds the coloured rating label, or an empty string for null.
 */
package com.quaridex.tagger;

public class RatingFormatter {
    // Format: [L] 1.8
    public static String format(Double rating) {
        if (rating == null) return "";
        return "§e[§9L§e] §e" + rating;
    }
}
