package com.lorretec;

/** How a popup's content is aligned. */
public enum AnchorAlignment {
    /**
     * The only value: the content is placed relative to the anchor.
     */
    RELATIVE_TO_ANCHOR
}
