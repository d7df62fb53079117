/*
 * Wraps a java.util.logging logger at FINEST level, with a one-placeholder message form.
 */
package com.lorretec;

import java.util.logging.Level;
import java.util.logging.Logger;

/** A trace-level logger; "{}" in a message stands for the argument. */
public final class TraceLogger {
    private final Logger logger;

    public TraceLogger(String name) {
        this.logger = Logger.getLogger(name);
    }

    public void trace(String message) {
        logger.finest(message);
    }

    public void trace(String format, Object argument) {
        // The level check skips building the string when FINEST is off. Every "{}" gets the same
        // argument, so "got {}" with 5 gives "got 5".
        if (logger.isLoggable(Level.FINEST)) logger.finest(format.replace("{}", String.valueOf(argument)));
    }
}
