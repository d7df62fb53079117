package com.lorretec;

import android.graphics.Rect;

/** Hears the visible window area change, and whether the soft keyboard takes part of it. */
public interface PopupLayoutCallback {
    /**
     * keyVisible follows the quarter-height rule of PopupLayoutListener.
     */
    void onLayoutChange(Rect r, boolean keyboardVisible);
}
