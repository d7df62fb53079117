package com.lorretec;

/** Thrown when a Validate check fails. */
public final class ValidationException extends IllegalArgumentException {
    public ValidationException(String message) {
        // As an IllegalArgumentException, existing catches of that type also catch it.
        super(message);
    }
}
