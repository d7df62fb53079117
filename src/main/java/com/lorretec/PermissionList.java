package com.lorretec;

import android.Manifest;

/** Permission groups the app asks for. */
public final class PermissionList {
    /**
     * Read and write are asked for and checked together.
     */
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PermissionList() {
    }
}
