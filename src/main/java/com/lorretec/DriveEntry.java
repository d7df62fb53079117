/*
 * Holds one drive's settings, and loads or saves the whole drive list as JSON under the "drives"
 * key through ActivityUtils.
 */
package com.lorretec;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** A drive kept in the settings ("drives"): its name, kind, address and account. */
public class DriveEntry {
    public String name;
    public DriveType type;
    public String url;
    /**
     * When null, the WebDAV listing sends no credentials; a null password is then sent as an empty
     * one.
     */
    public String username;
    public String password;

    public DriveEntry(String name, DriveType type, String url) {
        this.name = name;
        this.type = type;
        this.url = url;
    }

    public static ArrayList<DriveEntry> loadAll() {
        // Falls back to "[]" when nothing is stored. Gson can still return null, for example for
        // the text "null", so a new empty list is returned in that case.
        ArrayList<DriveEntry> drives = new Gson().fromJson(ActivityUtils.getString("drives", "[]"), new TypeToken<ArrayList<DriveEntry>>() {}.getType());
        return drives == null ? new ArrayList<>() : drives;
    }

    public static void saveAll(ArrayList<DriveEntry> drives) {
        ActivityUtils.putObject(drives, "drives");
    }
}
