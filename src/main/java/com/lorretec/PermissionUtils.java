/*
 * True only when the app context holds every storage permission that PermissionList names.
 */
package com.lorretec;

/** Permission checks of the app. */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean hasStoragePermission() {
        return PermissionRequest.isGranted(AppContext.get(), PermissionList.STORAGE);
    }
}
