/*
 * Turns one char into a one-character String, so 'a' gives "a".
 */
package com.lorretec;

/** Character to text. */
public final class CharFormatter {
    private CharFormatter() {
    }

    public static String format(char c) {
        return String.valueOf(c);
    }
}
