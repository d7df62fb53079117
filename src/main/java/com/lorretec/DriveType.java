package com.lorretec;

/** The kinds of drive the drive screen lists. */
public enum DriveType {
    /**
     * LOCAL uses external storage when its url is null.
     */
    LOCAL, WEBDAV, ALISTWEB
}
