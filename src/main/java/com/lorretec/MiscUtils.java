package com.lorretec;

/** Small shared helpers. */
public final class MiscUtils {
    /** The consensus of an atomic decision that nobody has made yet. */
    public static final MarkerSymbol NO_DECISION = new MarkerSymbol("NO_DECISION");

    private MiscUtils() {
    }

    public static void logError(Throwable throwable) {
        LogUtils.logError(throwable);
    }

    /** A position in a list of the given size may be 0 to size, both included. */
    public static void checkPositionIndex(int index, int size) {
        // size itself is allowed as the end position: size 3 accepts 0..3 and rejects 4.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }
}
