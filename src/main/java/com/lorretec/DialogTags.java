package com.lorretec;

/** Tag of the dialogs ClickHandler opens. */
public final class DialogTags {
    public static int tag;

    private DialogTags() {
    }
}
