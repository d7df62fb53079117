package com.lorretec;

import android.view.View;
import android.widget.TextView;

/** A focused drive row scrolls its long media name (marquee). */
public final class DriveItemFocusListener implements View.OnFocusChangeListener {
    public final TextView mediaName;

    public DriveItemFocusListener(TextView mediaName, BaseViewHolder holder) {
        this.mediaName = mediaName;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Selection runs the marquee while the row has focus and stops it when focus leaves.
        mediaName.setSelected(hasFocus);
    }
}
