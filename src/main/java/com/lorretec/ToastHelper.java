package com.lorretec;

import android.widget.Toast;

/** Shows a short toast on the main thread, from any thread. */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(String text) {
        // Toasts need a thread with a looper, so the work is posted rather than run here.
        MainHandlerHolder.post(() -> Toast.makeText(AppContext.get(), text, Toast.LENGTH_SHORT).show());
    }
}
