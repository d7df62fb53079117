package com.lorretec;

/** A task posted on a view; kind 24 shows AttachStateListener's popup once its anchor is attached. */
public final class ViewTaskRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ViewTaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Whatever kind holds, target must be an AttachStateListener, or this cast throws.
        AttachStateListener listener = (AttachStateListener) target;
        listener.popupWindow.showPopupWindow(listener.anchorView, listener.flag);
    }
}
