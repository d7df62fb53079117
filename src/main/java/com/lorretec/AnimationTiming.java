package com.lorretec;

/** The show and dismiss durations of a popup's animations, in ms. */
public final class AnimationTiming {
    /**
     * Both are 0 until set.
     */
    public long showDuration;
    public long dismissDuration;
}
