/*
 * Holds interpolator, duration and fillAfter settings and turns them into a TranslateAnimation.
 * createAnimation logs the settings when PopupLog is enabled, reads the translate values from the
 * TranslateConfig subclass, copies every setting into the animation, then resets the shared
 * settings to their defaults and calls the subclass's onBuild.
 */
package com.lorretec;

import android.content.res.Resources;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public abstract class BaseAnimationConfig {
    /**
     * Read once from the system's medium animation time resource and shared by every config.
     */
    public static final long defaultDuration = Resources.getSystem().getInteger(android.R.integer.config_mediumAnimTime);
    public static final AccelerateDecelerateInterpolator defaultInterpolator = new AccelerateDecelerateInterpolator();
    public final String name = getClass().getSimpleName();
    public AccelerateDecelerateInterpolator interpolator = defaultInterpolator;
    public long duration = defaultDuration;
    public boolean fillAfter = true;

    public final TranslateAnimation createAnimation() {
        if (PopupLog.enabled.get()) {
            PopupLog.debug(this.name, "BaseConfig{interpolator=" + (this.interpolator == null ? "null" : this.interpolator.getClass().getSimpleName()) + ", duration=" + this.duration + ", pivotX=0.0, pivotY=0.0, fillBefore=false, fillAfter=" + this.fillAfter + '}', toString());
        }
        // Requires the concrete object to be a TranslateConfig; any other subclass gets a
        // ClassCastException here.
        final TranslateConfig config = (TranslateConfig) this;
        // Each Percent flag picks type 1 (Animation.RELATIVE_TO_SELF) or type 0
        // (Animation.ABSOLUTE), so fromX = 0.5 with fromXPercent true means half the view's own
        // width.
        TranslateAnimation translateAnimation = new TranslateAnimation(config.fromXPercent ? 1 : 0, config.fromX, config.toXPercent ? 1 : 0, config.toX, config.fromYPercent ? 1 : 0, config.fromY, config.toYPercent ? 1 : 0, config.toY);
        translateAnimation.setFillBefore(false);
        translateAnimation.setFillAfter(config.fillAfter);
        translateAnimation.setDuration(config.duration);
        translateAnimation.setInterpolator(config.interpolator);
        // The settings have already been copied into the animation, so resetting them only affects
        // the next createAnimation call.
        boolean z = this.resetAfterUse;
        if (z) {
            this.interpolator = defaultInterpolator;
            this.duration = defaultDuration;
            this.fillAfter = true;
        }
        if (this.applyExtras) {
            onBuild();
        }
        return translateAnimation;
    }

    public final int classHash() {
        // String.valueOf on a Class gives text such as "class com.lorretec.X", so every instance
        // of one subclass returns the same value.
        return String.valueOf(getClass()).hashCode();
    }

    public abstract void onBuild();

    /**
     * Both flags are final and true, so the reset and the onBuild call in createAnimation always
     * happen.
     */
    public final boolean resetAfterUse = true;
    public final boolean applyExtras = true;
}
