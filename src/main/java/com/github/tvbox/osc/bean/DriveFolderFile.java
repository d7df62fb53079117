/*
 * Each row points to its parent, and the drive root is the row with no parent. getPath walks that
 * chain upward, and every row shares its root's DriveEntry.
 */
package com.github.tvbox.osc.bean;

import com.lorretec.DriveEntry;
import com.lorretec.DriveType;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A row of the drive screen: a drive's root (no parent), a folder or a file of a drive. */
public class DriveFolderFile {
    public final DriveEntry driveData;
    public DriveFolderFile parentFolder;
    public String name;
    public boolean isFile;
    public String fileType;
    public Long lastModifiedDate;
    public boolean isDelMode;

    public DriveFolderFile(DriveEntry driveData) {
        this.driveData = driveData;
        this.name = driveData.name;
    }

    public DriveFolderFile(DriveFolderFile parentFolder, String name, boolean isFile, Long lastModifiedDate) {
        this.driveData = parentFolder.driveData;
        this.parentFolder = parentFolder;
        this.name = name;
        this.isFile = isFile;
        this.lastModifiedDate = lastModifiedDate;
        // The type is the upper-cased text after the last dot, so "a.tar.mp4" gets "MP4"; folders
        // and names without a dot keep fileType null.
        int dot = name == null ? -1 : name.lastIndexOf('.');
        if (isFile && dot >= 0) fileType = name.substring(dot + 1).toUpperCase(Locale.ROOT);
    }

    public boolean isDrive() {
        return parentFolder == null;
    }

    public DriveType getDriveType() {
        return driveData.type;
    }

    /** The path below the drive's root, folders ending in "/". */
    public String getPath() {
        // Example: file "b.mp4" in folder "a" under a root gives "" + "a/" + "b.mp4" = "a/b.mp4".
        return isDrive() ? "" : parentFolder.getPath() + name + (isFile ? "" : "/");
    }

    public String getFormattedLastModified() {
        // Formatted in the device's locale and time zone; a null date gives an empty string.
        return lastModifiedDate == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(lastModifiedDate));
    }
}
