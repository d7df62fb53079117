package com.lorretec;

import android.app.Dialog;
import android.widget.TextView;

import com.github.tvbox.osc.R;

/** Shows the whole text of a text view that is too long for its place. */
public final class TextViewDialog extends Dialog {
    public TextViewDialog(TextView textView) {
        super(textView.getContext());
        // Must come before the lookup below; the text is copied once, so later changes aren't
        // shown.
        setContentView(R.layout.dialog_text_view);
        ((TextView) findViewById(R.id.fullText)).setText(textView.getText());
    }
}
