package com.lorretec;

/** The look of a LoadingDialog's indicator. */
public enum LoadingStyle {
    /**
     * The only style, and LoadingDialog's default.
     */
    SPIN_INDETERMINATE
}
