package com.lorretec;

/** Makes the trace logger of a class. */
public final class TraceLoggerFactory {
    private TraceLoggerFactory() {
    }

    public static TraceLogger getLogger(Class<?> owner) {
        // Each call wraps the same named Logger, whose level is set by class name.
        return new TraceLogger(owner.getName());
    }
}
