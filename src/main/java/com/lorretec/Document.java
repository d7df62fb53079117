package com.lorretec;

/** An html document: its base address and output settings. */
public final class Document {
    public final String baseUri;
    public final OutputSettings outputSettings = new OutputSettings();

    public Document(String baseUri) {
        this.baseUri = baseUri;
    }
}
