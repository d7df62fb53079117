package com.lorretec;

import java.text.Normalizer;
import java.util.Locale;

public final class StringUtils {
    private StringUtils() {
    }

    /** The text as names are compared across sources: full-width folded, no spaces, lower case. */
    public static CharSequence normalize(CharSequence text) {
        // NFKC runs first, so full-width spaces become ASCII spaces, which the ASCII-only \s then
        // strips.
        return Normalizer.normalize(text, Normalizer.Form.NFKC).replaceAll("\\s+", "").toLowerCase(Locale.ROOT);
    }

    /** True for null, empty or only whitespace. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }
}
