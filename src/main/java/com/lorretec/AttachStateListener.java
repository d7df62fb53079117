/*
 * Waits once for a view to attach to or detach from a window. Either event clears the popup's
 * waitingForAnchor flag and unregisters this listener, so it fires at most once. Attaching also
 * posts a ViewTaskRunnable with code 24 that carries this listener.
 */
package com.lorretec;

import android.view.View;

import razerdp.basepopup.BasePopupWindow;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final View anchorView;
    public final boolean flag;
    public final BasePopupWindow popupWindow;

    public AttachStateListener(BasePopupWindow basePopupWindow, View view, boolean z) {
        this.popupWindow = basePopupWindow;
        this.anchorView = view;
        this.flag = z;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        this.popupWindow.waitingForAnchor = false;
        view.removeOnAttachStateChangeListener(this);
        // Posting queues the task on the view's message queue, so it runs after the current attach
        // dispatch has finished.
        view.post(new ViewTaskRunnable(this, 24));
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.popupWindow.waitingForAnchor = false;
        view.removeOnAttachStateChangeListener(this);
    }
}
