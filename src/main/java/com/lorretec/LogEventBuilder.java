package com.lorretec;

/** A log event being built at a level. */
public class LogEventBuilder {
    public final LogLevel level;

    /**
     * Holds only the level, and nothing here checks it against a threshold.
     */
    public LogEventBuilder(LogLevel level) {
        this.level = level;
    }
}
