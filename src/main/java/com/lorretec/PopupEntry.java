package com.lorretec;

/** One shown popup in its activity's stack (key) and the layer that takes its touches. */
public final class PopupEntry {
    /**
     * The activity's key; every popup in the same stack has it.
     */
    public final String key;
    public final PopupContentHandler contentHandler;

    public PopupEntry(String key, PopupContentHandler contentHandler) {
        this.key = key;
        this.contentHandler = contentHandler;
    }
}
