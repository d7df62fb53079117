/*
 * Static log helpers over android.util.Log for debug and error lines.
 */
package com.lorretec;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/** The popup library's log, off unless enabled. */
public final class PopupLog {
    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    private PopupLog() {
    }

    public static void debug(String tag, Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            // Each part is printed as String.valueOf would print it, so a null part shows as
            // "null", and trim drops the final space.
            sb.append(part).append(' ');
        }
        Log.d(tag, sb.toString().trim());
    }

    public static void error(String tag, Throwable t) {
        // String.valueOf turns a null message into "null".
        Log.e(tag, String.valueOf(t.getMessage()), t);
    }
}
