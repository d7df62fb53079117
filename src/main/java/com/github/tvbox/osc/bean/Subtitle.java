package com.github.tvbox.osc.bean;

/** A subtitle found by the subtitle search: its name, address, and whether it is a zip. */
public class Subtitle {
    private String name;
    private String url;
    private boolean isZip;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public boolean getIsZip() {
        return isZip;
    }
}
