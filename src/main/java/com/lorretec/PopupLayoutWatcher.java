/*
 * A global-layout listener that copies the popup content's on-screen visible rectangle into the
 * anchor's contentRect and marks it measured.
 */
package com.lorretec;

import android.view.View;
import android.view.ViewTreeObserver;

/** Keeps a PopupAnchor's contentRect at its content view's area on screen. */
public final class PopupLayoutWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PopupAnchor anchor;

    public PopupLayoutWatcher(PopupAnchor anchor) {
        this.anchor = anchor;
    }

    @Override
    public final void onGlobalLayout() {
        View content = anchor.popupWindow.contentView;
        // measured is not set when the content is missing or not visible on screen.
        if (content != null && content.getGlobalVisibleRect(anchor.contentRect)) {
            anchor.measured = true;
        }
    }
}
