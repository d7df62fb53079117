package com.lorretec;

import android.view.View;

/**
 * A popup's anchor (its view and whether it places by position), and the app-wide switch that
 * allows playing on a mobile network ({@code instance.enabled}).
 */
public final class AnchorInfo {
    /**
     * Volatile, so every thread sees the instance last assigned.
     */
    public static volatile AnchorInfo instance;
    public boolean enabled;
    public Object anchorView;
    public boolean positionMode;

    /**
     * kind is ignored; enabled starts false and anchorView null.
     */
    public AnchorInfo(int kind) {
    }

    public AnchorInfo(View anchorView, boolean positionMode) {
        this.anchorView = anchorView;
        this.positionMode = positionMode;
    }
}
