package com.lorretec;

import com.thegrizzlylabs.sardineandroid.DavResource;

/** A row of BackUpActivity's WebDAV list: a section title (type 16) or a backup (type 17). */
public final class BackupItem {
    public int type;
    public String title;
    public DavResource resource;
    /** The backup comes from the TV folder, not the phone one. */
    public boolean tvBackup;
}
