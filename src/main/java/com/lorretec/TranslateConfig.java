package com.lorretec;

/** A translate animation's from/to values (fractions of the view's size when the flag is set). */
public class TranslateConfig extends BaseAnimationConfig {
    public boolean fromXPercent, toXPercent, fromYPercent, toYPercent;
    public float fromX, toX, fromY, toY;

    /** Back to no movement once an animation is built. */
    @Override
    public void onBuild() {
        // Reset after each build so one animation's values don't carry into the next.
        fromXPercent = toXPercent = fromYPercent = toYPercent = false;
        fromX = toX = fromY = toY = 0;
    }
}
