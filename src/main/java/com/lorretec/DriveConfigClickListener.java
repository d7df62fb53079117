package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.bean.DriveFolderFile;
import com.github.tvbox.osc.ui.activity.DriveActivity;

/** A drive's config button: edits the drive (kind 0 WebDAV, 1 Alist) on the drive screen. */
public final class DriveConfigClickListener implements View.OnClickListener {
    public final BaseQuickAdapter adapter;
    public final DriveFolderFile drive;
    public final int kind;

    /**
     * adapter.context must be the DriveActivity that created the rows, else a click throws.
     */
    public DriveConfigClickListener(BaseQuickAdapter adapter, DriveFolderFile drive, int kind) {
        this.adapter = adapter;
        this.drive = drive;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((DriveActivity) adapter.context).editDrive(drive, kind == 0);
    }
}
