package com.lorretec;

import java.util.ArrayDeque;

/** Reuses StringBuilders per thread. */
public final class BuilderPool {
    private static final int MAX_POOLED = 8;
    private static final int MAX_CAPACITY = 8 * 1024;
    private static final ThreadLocal<ArrayDeque<StringBuilder>> POOL = ThreadLocal.withInitial(ArrayDeque::new);

    private BuilderPool() {
    }

    public static StringBuilder borrowBuilder() {
        StringBuilder builder = POOL.get().pollFirst();
        return builder != null ? builder : new StringBuilder(MAX_CAPACITY);
    }

    /** Returns the builder's text and gives the builder back to the pool. */
    public static String releaseBuilder(StringBuilder builder) {
        String text = builder.toString();
        ArrayDeque<StringBuilder> pool = POOL.get();
        if (builder.length() <= MAX_CAPACITY && pool.size() < MAX_POOLED) {
            builder.setLength(0);
            pool.addFirst(builder);
        }
        return text;
    }
}
