package com.lorretec;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The full-window layer a popup's content sits in: touches its content leaves go to the
 * PopupAnchor as touches outside the content, when they fall outside the content view's bounds.
 */
public final class PopupContentHandler extends FrameLayout {
    public final PopupAnchor anchor;

    public PopupContentHandler(Context context, PopupAnchor anchor) {
        super(context);
        this.anchor = anchor;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no window or content the bounds stay empty, so every touch counts as outside.
        View content = anchor.popupWindow == null ? null : anchor.popupWindow.contentView;
        Rect bounds = new Rect();
        if (content != null) content.getHitRect(bounds);
        if (!bounds.contains((int) event.getX(), (int) event.getY())) anchor.dispatchTouch(event, true);
        // Always consumed, so no touch reaches the views under this layer.
        return true;
    }

    public void onLayoutChange(Rect r, boolean keyboardVisible) {
        // Every change of the visible area brings a new layout.
        requestLayout();
    }
}
