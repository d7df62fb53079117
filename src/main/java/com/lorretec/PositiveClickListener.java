/*
 * The positive-button handler of the clear-history dialog: it has the activity delete all history,
 * then closes the dialog.
 */
package com.lorretec;

import android.content.DialogInterface;

import com.github.tvbox.osc.ui.activity.HistoryActivity;

/** 确定 of the clear-history question: deletes every history record. */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
    /**
     * Held so that the click can reach the activity's clearAll.
     */
    public final HistoryActivity activity;

    public PositiveClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.clearAll();
        dialog.dismiss();
    }
}
