package com.lorretec;

/** Reuses one StringBuilder per thread. */
public final class BuilderPool {
    private static final ThreadLocal<StringBuilder> POOLED = new ThreadLocal<>();

    private BuilderPool() {
    }

    public static StringBuilder borrowBuilder() {
        StringBuilder builder = POOLED.get();
        // Removed while borrowed, so a nested borrow on the same thread gets a new builder, not
        // this one.
        POOLED.remove();
        return builder != null ? builder : new StringBuilder();
    }

    /** Returns the builder's text and keeps the builder for the next borrow. */
    public static String releaseBuilder(StringBuilder builder) {
        String text = builder.toString();
        // Cleared before pooling, so the next borrower starts empty.
        builder.setLength(0);
        POOLED.set(builder);
        return text;
    }
}
