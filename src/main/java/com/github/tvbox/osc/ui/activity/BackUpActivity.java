package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine;

import java.io.File;

/** Backups: the WebDAV backups of the TV and the phone, local backups and the exit-backup switch. */
public class BackUpActivity extends BaseActivity {
    public static int viewMode;
    public OkHttpSardine sardine;
    /** Where a WebDAV backup is saved before it is unzipped. */
    public File backupFile;
    public TextView exitBackupText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup);
        exitBackupText = findViewById(R.id.exitBackupText);
        backupFile = new File(getCacheDir(), "webdav/backup.zip");
    }
}
