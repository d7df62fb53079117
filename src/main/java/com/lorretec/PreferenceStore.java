/*
 * Wraps one private SharedPreferences file of the app context, opened by name on each getInstance
 * call, and writes string values to it.
 */
package com.lorretec;

import android.content.Context;
import android.content.SharedPreferences;

/** A named SharedPreferences file. */
public final class PreferenceStore {
    private final SharedPreferences preferences;

    private PreferenceStore(String name) {
        preferences = AppContext.get().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static PreferenceStore getInstance(String name) {
        return new PreferenceStore(name);
    }

    public void put(String key, String value) {
        // apply saves in the background, so put returns before the file is written.
        preferences.edit().putString(key, value).apply();
    }
}
