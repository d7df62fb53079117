package com.github.tvbox.osc.bean;

/** A play-address parser; the default one is marked. */
public class ParseBean {
    private final String name;
    /**
     * Fixed at construction; nothing here keeps only one parser marked as default.
     */
    private final boolean isDefault;

    public ParseBean(String name, boolean isDefault) {
        this.name = name;
        this.isDefault = isDefault;
    }

    public String getName() {
        return name;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
