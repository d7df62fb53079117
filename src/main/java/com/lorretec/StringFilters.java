package com.lorretec;

/** String tests for header filtering. */
public final class StringFilters {
    /** A value passes when it is neither null nor empty. */
    public static boolean isAllowed(String s) {
        // Whitespace-only strings pass; only null and "" are rejected.
        return s != null && !s.isEmpty();
    }
}
