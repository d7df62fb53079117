/*
 * Requests runtime permissions through the top activity and sends the answer to one static pending
 * callback. A caller passes a context, sets the permissions, then calls request. If every
 * permission is already granted, the callback hears at once. Otherwise the system dialog opens,
 * and onResult, fed the activity's result, splits the answer into granted and denied lists.
 */
package com.lorretec;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Asks the top activity for permissions and reports the answer to a callback. */
public final class PermissionRequest {
    public static final int REQUEST_CODE = 1025;
    /**
     * Only one callback waits at a time, so a second request before the answer replaces the first.
     */
    private static Callback pending;
    public final Context context;
    private String[] permissions = new String[0];

    public interface Callback {
        /** all: every permission asked for was granted. */
        void onGranted(List<String> granted, boolean all);

        void onDenied(List<String> denied);
    }

    public PermissionRequest(Context context) {
        this.context = context;
    }

    public static boolean isGranted(Context context, String[] permissions) {
        for (String p : permissions) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public PermissionRequest permissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(Callback callback) {
        if (isGranted(context, permissions)) {
            callback.onGranted(Arrays.asList(permissions), true);
            return;
        }
        // It is stored before asking so that the static onResult can find it.
        pending = callback;
        Activity activity = ActivityUtils.getTopActivity();
        activity.requestPermissions(permissions, REQUEST_CODE);
    }

    /** The activity's answer to a request (BaseActivity hands it on). */
    public static void onResult(int requestCode, String[] permissions, int[] results) {
        Callback callback = pending;
        if (requestCode != REQUEST_CODE || callback == null) return;
        // It is cleared before calling out, so a repeated result never reaches the callback twice.
        pending = null;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (results[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        // For example, if two permissions are asked and one is granted, onGranted gets that one
        // with all false, then onDenied gets the other.
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) callback.onDenied(denied);
    }
}
