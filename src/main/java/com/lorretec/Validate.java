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

    /** The master password of locked live groups: the first six hex digits of md5("key1:key2"). */
    public static String buildPassword(String key1, String key2) {
        // Same keys always give the same six characters; changing the separator or the length
        // changes every password.
        return HashUtils.md5(key1 + ":" + key2).substring(0, 6);
    }
}
