package com.lorretec;

import android.view.animation.Animation;

public final class ReleaseHelper {
    private ReleaseHelper() {
    }

    /** Releases a popup record: a running animation is cancelled; null is ignored. */
    public static void release(Object record) {
        // instanceof is false for null, so null needs no separate check.
        if (record instanceof Animation) {
            ((Animation) record).cancel();
        }
    }
}
