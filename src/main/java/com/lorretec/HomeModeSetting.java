package com.lorretec;

/** The screen the app opens on ("home_activity"): 0 点播, 1 直播. */
public final class HomeModeSetting {
    /**
     * Read once when the object is made, so later changes to the setting are not seen.
     */
    public int homeMode = ActivityUtils.fastKV.getInt("home_activity", 0);
}
