package com.github.tvbox.osc.bean;

import java.util.ArrayList;

/** A group of the live list: its channels and, for a locked group, its password. */
public class LiveChannelGroup {
    public String groupName;
    /**
     * Starts empty, so a group is unlocked until a password is set. It must stay non-null for
     * isLocked.
     */
    public String groupPassword = "";
    public final ArrayList<Channel> channels = new ArrayList<>();

    public String getGroupPassword() {
        return groupPassword;
    }

    public boolean isLocked() {
        return !groupPassword.isEmpty();
    }

    /** One channel: its name and play address. */
    public static class Channel {
        public final String name;
        public final String url;

        public Channel(String name, String url) {
            this.name = name;
            this.url = url;
        }
    }
}
