/*
 * One shared main-looper handler; runnables posted from any thread run on the main thread in
 * posting order.
 */
package com.lorretec;

import android.os.Handler;
import android.os.Looper;

/** The main thread's handler. */
public final class MainHandlerHolder {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private MainHandlerHolder() {
    }

    public static void post(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }
}
