/*
 * Turns a storage-permission answer into a toast: a full grant reports success, and any denial
 * reports failure.
 */
package com.lorretec;

import java.util.List;

/** The storage-permission button's callback: tells the user the answer. */
public final class PermissionDeniedListener implements PermissionRequest.Callback {
    public PermissionDeniedListener(Object owner, int kind) {
    }

    @Override
    public void onGranted(List<String> granted, boolean all) {
        // A partial grant shows nothing here, because onDenied follows with the rest.
        if (all) ToastHelper.show("已获得存储权限");
    }

    @Override
    public void onDenied(List<String> denied) {
        ToastHelper.show("获取存储权限失败");
    }
}
