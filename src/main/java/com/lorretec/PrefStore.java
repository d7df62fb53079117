package com.lorretec;

/** Reads and deletes the app's settings (the fastKV store). */
public final class PrefStore {
    private PrefStore() {
    }

    public static boolean getBoolean(String key, Boolean defValue) {
        // Reads the same fastKV store that a backup restore writes into.
        return ActivityUtils.fastKV.getBoolean(key, defValue);
    }

    public static void delete(String key) {
        ActivityUtils.fastKV.remove(key);
    }
}
