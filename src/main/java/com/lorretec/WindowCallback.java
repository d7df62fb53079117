package com.lorretec;

import android.graphics.Rect;

/** Passes the activity window's layout changes on to a PopupAnchor. */
public final class WindowCallback implements PopupLayoutCallback {
    public final PopupAnchor anchor;

    public WindowCallback(PopupAnchor anchor) {
        this.anchor = anchor;
    }

    @Override
    public final void onLayoutChange(Rect r, boolean keyboardVisible) {
        // Forwarded unchanged; the anchor decides how to react to the keyboard.
        anchor.onLayoutChange(r, keyboardVisible);
    }
}
