package com.lorretec;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

/**
 * Builds styled text for a TextView segment by segment. The style fields set after an append
 * apply to that segment; it is added, styled, when the next one is appended or on create().
 */
public final class SpanBuilder {
    public final TextView textView;
    public boolean bold;
    /** The text colour of the segment, 0 for none. */
    public int foregroundColor;
    private final SpannableStringBuilder text = new SpannableStringBuilder();
    private CharSequence segment;

    public SpanBuilder(TextView textView) {
        this.textView = textView;
    }

    public SpanBuilder append(CharSequence next) {
        // The pending segment takes the style fields as they are now, before the next one replaces
        // it.
        applySegment();
        segment = next;
        return this;
    }

    /** Adds the last segment and puts the text into the view. */
    public SpannableStringBuilder create() {
        applySegment();
        // create() can be called again; it adds nothing new and sets the same text.
        textView.setText(text);
        return text;
    }

    private void applySegment() {
        // With nothing pending, the style fields stay set for the next segment.
        if (segment == null) return;
        int start = text.length();
        text.append(segment);
        if (bold) text.setSpan(new StyleSpan(Typeface.BOLD), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 0 means no colour, so fully transparent black can't be used as a colour.
        if (foregroundColor != 0) text.setSpan(new ForegroundColorSpan(foregroundColor), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        segment = null;
        bold = false;
        // Reset after each segment, so a style never carries over to the next one.
        foregroundColor = 0;
    }
}
