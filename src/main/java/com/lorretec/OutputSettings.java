package com.lorretec;

/** How a document writes its html. */
public final class OutputSettings {
    public enum Syntax { html, xml }

    /**
     * html unless set to xml.
     */
    public Syntax syntax = Syntax.html;
}
