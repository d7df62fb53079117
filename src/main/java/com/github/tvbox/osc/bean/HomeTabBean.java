package com.github.tvbox.osc.bean;

/** A tab of the home screen: its name, whether it shows, and its priority. */
public class HomeTabBean {
    public String tabName;
    public boolean visible;
    /**
     * The tab's priority; visible only decides whether the tab shows.
     */
    public int tabIndex;

    public HomeTabBean(String tabName, boolean visible, int tabIndex) {
        this.tabName = tabName;
        this.visible = visible;
        this.tabIndex = tabIndex;
    }
}
