package com.lorretec;

/** An html document: its output settings. */
public final class Document {
    public final OutputSettings outputSettings = new OutputSettings();

    /**
     * baseUri is not kept; only the output settings are created.
     */
    public Document(String baseUri) {
    }
}
