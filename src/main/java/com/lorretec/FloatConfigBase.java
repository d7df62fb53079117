/*
 * Base view config whose aspectRatio starts as NaN and whose state starts at 0.
 */
package com.lorretec;

import android.graphics.Rect;

public abstract class FloatConfigBase extends ViewConfigBase {
    public final float aspectRatio;
    public int state;

    public FloatConfigBase() {
        new Rect();
        this.aspectRatio = Float.NaN;
        this.state = 0;
    }
}
