package com.lorretec;

/** Thrown when a job's completion handler fails. */
public final class HandlerException extends RuntimeException {
    /**
     * Keeps the handler's failure as the cause, so its stack trace survives.
     */
    public HandlerException(String message, Throwable cause) {
        super(message, cause);
    }
}
