package com.lorretec;

import android.app.Activity;
import android.content.Intent;

/** Takes the app's screens down before a restart. */
public final class AppController {
    public static final AppController INSTANCE = new AppController();

    /** Finishes the top activity. */
    public void reset(Activity keep, Intent next) {
        // With no top activity nothing is finished.
        Activity top = ActivityUtils.getTopActivity();
        if (top != null) top.finish();
    }
}
