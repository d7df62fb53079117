package com.lorretec;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The full-window layer a popup's content sits in: touches its content leaves go to the
 * PopupAnchor as touches outside the content.
 */
public final class PopupContentHandler extends FrameLayout {
    public final PopupAnchor anchor;

    public PopupContentHandler(Context context, PopupAnchor anchor) {
        super(context);
        this.anchor = anchor;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        anchor.dispatchTouch(event, true);
        return true;
    }

    public void onLayoutChange(Rect r, boolean keyboardVisible) {
        requestLayout();
    }
}
