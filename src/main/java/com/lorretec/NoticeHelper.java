package com.lorretec;

/** Tells the user something from a background task. */
public final class NoticeHelper {
    private NoticeHelper() {
    }

    public static void show(String text) {
        // Shown as a toast through ToastHelper, from whatever thread calls it.
        ToastHelper.show(text);
    }
}
