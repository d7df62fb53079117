package com.lorretec;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches a decor view's visible area and reports each change to its callback; a keyboard is
 * taken as shown when it hides more than a quarter of the root view.
 */
public final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View decorView;
    public final PopupLayoutCallback callback;
    /**
     * Starts empty, so the first non-empty frame is always reported.
     */
    public final Rect lastRect = new Rect();

    public PopupLayoutListener(View decorView, PopupLayoutCallback callback) {
        this.decorView = decorView;
        this.callback = callback;
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // An unchanged frame is skipped, so the callback hears each change once.
        if (rect.equals(lastRect)) {
            return;
        }
        lastRect.set(rect);
        int height = decorView.getRootView().getHeight();
        // Example: root 2000 px high, visible bottom at 1400: 600 hidden > 500, so the keyboard
        // counts as shown.
        callback.onLayoutChange(rect, height - rect.bottom > height / 4);
    }
}
