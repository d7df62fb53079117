package com.github.tvbox.osc.bean;

/**
 * One site of the configured site list. type: 0 XML api, 1 JSON api, 3 spider of the jar, 4 JSON
 * api with the extended parameters.
 */
public class SourceBean {
    private String key;
    private String name;
    private String api;
    private int type;
    /**
     * Starts at 1, so a site is searchable unless 0 is stored; any non-zero value counts as yes.
     */
    private int searchable = 1;
    private String ext;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getApi() {
        return api;
    }

    public int getType() {
        return type;
    }

    public boolean isSearchable() {
        return searchable != 0;
    }

    public String getExt() {
        return ext;
    }
}
