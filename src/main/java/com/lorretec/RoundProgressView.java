/*
 * Draws a fixed 100×20 dp pill-shaped progress bar in white: a rounded outline with a rounded fill
 * inside it whose length follows progress, from 0 to 100. The outline rectangle is set in
 * onSizeChanged, inset by the 2 dp stroke width. The fill rectangle is recomputed on every draw
 * with a 5 dp inset. Progress starts full, and reset sets the field to 0.
 */
package com.lorretec;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public final class RoundProgressView extends View implements ProgressIndicator {
    public Paint strokePaint, fillPaint;
    public int progress = 100;
    public float padding;
    public RectF progressRect, backgroundRect;

    public RoundProgressView(Context context) {
        super(context);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(LogUtils.dp2px(getContext(), 2.0F));
        strokePaint.setColor(Color.WHITE);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        padding = LogUtils.dp2px(getContext(), 5.0F);
        progressRect = new RectF();
        backgroundRect = new RectF();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bar follows the current size and fills progress percent of the inner width.
        progressRect.set(padding, padding, padding + (getWidth() - 2 * padding) * progress / 100, getHeight() - padding);
        canvas.drawRoundRect(backgroundRect, backgroundRect.height() / 2, backgroundRect.height() / 2, strokePaint);
        canvas.drawRoundRect(progressRect, progressRect.height() / 2, progressRect.height() / 2, fillPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size is fixed whatever the parent's measure specs allow.
        setMeasuredDimension(LogUtils.dp2px(getContext(), 100.0F), LogUtils.dp2px(getContext(), 20.0F));
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        int strokeWidth = LogUtils.dp2px(getContext(), 2.0F);
        // The stroke is centered on the rectangle edge, so insetting by the full stroke width
        // keeps the outline inside the view.
        backgroundRect.set(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth);
    }

    @Override
    public final void reset() {
        progress = 0;
    }
}
