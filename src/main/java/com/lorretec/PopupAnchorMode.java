package com.lorretec;

/** Where a popup is placed: on the screen, at a position, or beside its anchor view. */
public enum PopupAnchorMode {
    /**
     * The three placements a popup can have.
     */
    SCREEN, POSITION, RELATIVE_TO_ANCHOR
}
