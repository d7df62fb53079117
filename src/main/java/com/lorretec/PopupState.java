package com.lorretec;

/** A popup's display state. */
public enum PopupState {
    NORMAL
}
