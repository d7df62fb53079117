package com.lorretec;

/** The popup window's current stack entry, null while it is not shown. */
public final class PopupEntryHolder {
    /**
     * Null while hidden; PopupEntryStack.keyOf gives null for it.
     */
    public PopupEntry entry;
}
