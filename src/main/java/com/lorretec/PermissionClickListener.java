/*
 * Click handler for a backup dialog that gates its work on storage permission. Action 0 creates a
 * backup and reloads the dialog's backup list when the permission is already granted. Otherwise it
 * requests the permission and leaves the follow-up to PermissionResultListener. Any other action
 * only shows a toast when the permission is held, or requests it with a PermissionDeniedListener.
 */
package com.lorretec;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

public final class PermissionClickListener implements View.OnClickListener {
    /**
     * 0 selects the backup action; every other value selects the plain permission check.
     */
    public final int actionType;
    public final BackUpDialog owner;

    public PermissionClickListener(BackUpDialog backUpDialog, int i) {
        this.actionType = i;
        this.owner = backUpDialog;
    }

    @Override
    public final void onClick(View view) {
        String[] strArr = PermissionList.STORAGE;
        switch (this.actionType) {
            case 0:
                BackUpDialog backUpDialog = this.owner;

                Context currentActivity = ActivityUtils.getTopActivity();
                boolean hasPermission = PermissionRequest.isGranted(currentActivity, strArr);
                // The grant is checked once against the top activity, and the two branches below
                // are exclusive, so one click never both asks and backs up.
                if (!hasPermission) {
                    PermissionRequest request = new PermissionRequest(ActivityUtils.getTopActivity());
                    request.permissions(strArr);
                    request.request(new PermissionResultListener(this.owner));
                }

                if (hasPermission) {
                    backUpDialog.createBackup();
                    ArrayList<String> backupList = BackUpDialog.listBackups();
                    backUpDialog.adapter.setNewData((ArrayList) backupList);
                }
                return;
            default:
                if (PermissionRequest.isGranted(this.owner.getContext(), strArr)) {
                    Toast.makeText(this.owner.getContext(), "已获得存储权限", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    PermissionRequest request2 = new PermissionRequest(this.owner.getContext());
                    request2.permissions(strArr);
                    request2.request(new PermissionDeniedListener(this, 18));
                    return;
                }
        }
    }
}
