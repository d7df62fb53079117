package com.lorretec;

/** Debug switches of the runtime copies. */
public final class DebugFlags {
    /** Set while debugging; the coroutine parts may then name themselves in more detail. */
    public static volatile boolean enabled;

    private DebugFlags() {
    }
}
