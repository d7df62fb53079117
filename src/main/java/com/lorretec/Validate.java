package com.lorretec;

/** Argument checks that throw ValidationException. */
public final class Validate {
    private Validate() {
    }

    public static void isTrue(boolean value) {
        if (!value) throw new ValidationException("Must be true");
    }

    public static void notNull(Object value) {
        if (value == null) throw new ValidationException("Object must not be null");
    }
}
