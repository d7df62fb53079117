package com.lorretec;

import android.util.Log;

/** Small shared helpers. */
public final class MiscUtils {
    private MiscUtils() {
    }

    public static void logError(Throwable throwable) {
        Log.e("TVBox", String.valueOf(throwable), throwable);
    }
}
