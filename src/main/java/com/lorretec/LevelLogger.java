/*
 * Compares a level's integer code with the fixed threshold. With threshold INFO (20),
 * isDebugEnabled checks 10 >= 20 and is false, while isWarnEnabled checks 30 >= 20 and is true.
 * makeLoggingEventBuilder returns a new builder whether or not the level is on.
 */
package com.lorretec;

import androidx.media3.session.SessionUtils;

/** A logger's level checks: a level is on when it is at or above the logger's threshold. */
public class LevelLogger {
    private final LogLevel threshold;

    public LevelLogger(LogLevel threshold) {
        this.threshold = threshold;
    }

    private boolean isOn(LogLevel level) {
        return level.toInt() >= threshold.toInt();
    }

    public boolean isTraceEnabled() {
        return isOn(LogLevel.TRACE);
    }

    public boolean isDebugEnabled() {
        return isOn(LogLevel.DEBUG);
    }

    public boolean isInfoEnabled() {
        return isOn(LogLevel.INFO);
    }

    public boolean isWarnEnabled() {
        return isOn(LogLevel.WARN);
    }

    public boolean isErrorEnabled() {
        return isOn(LogLevel.ERROR);
    }

    public boolean isEnabledForLevel(LogLevel level) {
        return SessionUtils.isEnabledForLevel(this, level);
    }

    public LogEventBuilder makeLoggingEventBuilder(LogLevel level) {
        return new LogEventBuilder(level);
    }
}
