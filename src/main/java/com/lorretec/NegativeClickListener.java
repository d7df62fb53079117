package com.lorretec;

import android.content.DialogInterface;

/** 取消 of a question: closes it and does nothing else. */
public final class NegativeClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only closes the dialog; no other action runs on cancel.
        dialog.dismiss();
    }
}
