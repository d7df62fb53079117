/*
 * Builds a plain dialog from a vertical layout holding a spinner, a label and a details line.
 * showProgress and onMatchFound post their text changes to the main handler, so any thread may
 * call them. setLabel and setDetailsLabel touch the views directly and need the main thread.
 */
package com.lorretec;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A small progress dialog: a spinner, a label and a details line. */
public final class LoadingDialog {
    public final Dialog progressDialog;
    public LoadingStyle style = LoadingStyle.SPIN_INDETERMINATE;
    public int animateSpeed = 1;
    /**
     * Defaults to 0, so the window behind is not dimmed unless this is set before show.
     */
    public float dimAmount;
    private final TextView label;
    private final TextView details;

    public LoadingDialog(Activity activity) {
        progressDialog = new Dialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = LogUtils.dp2px(activity, 16);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(activity));
        label = new TextView(activity);
        details = new TextView(activity);
        layout.addView(label);
        layout.addView(details);
        progressDialog.setContentView(layout);
    }

    public void setStyle(LoadingStyle style) {
        this.style = style;
    }

    public void setLabel(String text) {
        label.setText(text);
    }

    public void setDetailsLabel(String text) {
        details.setText(text);
    }

    public void show() {
        // The dim is applied at each show, so a change to dimAmount takes effect on the next show.
        if (progressDialog.getWindow() != null) progressDialog.getWindow().setDimAmount(dimAmount);
        progressDialog.show();
    }

    /** Puts the progress text in the details line, on the main thread (searches report from workers). */
    public void showProgress(String text) {
        MainHandlerHolder.post(() -> setDetailsLabel(text));
    }

    /** Tells that the search found a match. */
    public void onMatchFound() {
        MainHandlerHolder.post(() -> setDetailsLabel("已找到匹配的站点"));
    }

    public void close() {
        // Closing a dialog that is not showing does nothing, so close may be called repeatedly.
        if (progressDialog.isShowing()) progressDialog.dismiss();
    }
}
