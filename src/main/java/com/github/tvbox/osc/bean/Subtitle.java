package com.github.tvbox.osc.bean;

/** A subtitle found by the subtitle search: its name, and whether it is a zip. */
public class Subtitle {
    private String name;
    /**
     * Until filled, name is null and isZip is false.
     */
    private boolean isZip;

    public String getName() {
        return name;
    }

    public boolean getIsZip() {
        return isZip;
    }
}
