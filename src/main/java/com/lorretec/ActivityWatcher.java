package com.lorretec;

import android.app.Activity;

/** Keeps the activity that was last created, started or resumed. */
public final class ActivityWatcher {
    /**
     * Volatile, so a read on another thread sees the last activity written.
     */
    public volatile Activity current;

    public static void onActivityChanged(ActivityWatcher watcher, Activity activity) {
        watcher.current = activity;
    }
}
