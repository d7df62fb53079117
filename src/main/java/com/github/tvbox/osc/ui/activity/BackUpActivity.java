/*
 * Shows an exit-backup switch stored under "WEB_DAV_BACK_UP" in fastKV, a local backup button, and
 * a list of WebDAV backups. loadWebDav takes the account address, stores it and starts a
 * BackupScanTask on it. Tapping a listed backup of type 17 starts a RestoreBackupTask with that
 * stored address.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.lorretec.ActivityUtils;
import com.lorretec.BackupItem;
import com.lorretec.BackupScanTask;
import com.lorretec.ClickHandler;
import com.lorretec.ToggleClickListener;
import com.lorretec.Intrinsics;
import com.lorretec.Lazy;
import com.lorretec.ListFactory;
import com.lorretec.RestoreBackupTask;
import com.lorretec.TabAdapterList;
import com.lorretec.WebDavHelper;
import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

/** Backups: the WebDAV backups of the TV and the phone, local backups and the exit-backup switch. */
public class BackUpActivity extends BaseActivity {
    public OkHttpSardine sardine;
    /** Where a WebDAV backup is saved before it is unzipped. */
    public File backupFile;
    public TextView exitBackupText;
    /** The WebDAV account's address, once its session is up. */
    public String webDavUrl;
    private final Lazy adapter = Intrinsics.lazy(ListFactory.INSTANCE);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup);
        sardine = WebDavHelper.sardine;
        // The download target lies under the cache directory, which the system may clear.
        backupFile = new File(getCacheDir(), "webdav/backup.zip");
        exitBackupText = findViewById(R.id.exitBackupText);
        // A Ref.BooleanRef is a mutable box, so the listener object given it shares the same flag
        // that set the label.
        Ref.BooleanRef isExitBackUp = new Ref.BooleanRef();
        // Off when the key was never stored.
        isExitBackUp.element = ActivityUtils.fastKV.getBoolean("WEB_DAV_BACK_UP", false);
        exitBackupText.setText(isExitBackUp.element ? "开" : "关");
        findViewById(R.id.exitBackUp).setOnClickListener(new ToggleClickListener(isExitBackUp, this, 0));
        findViewById(R.id.localBackup).setOnClickListener(new ClickHandler(this, 0));
        RecyclerView list = findViewById(R.id.webDavList);
        list.setAdapter(getAdapter());
        getAdapter().onItemClickListener = (adapter, view, position) -> {
            BackupItem item = (BackupItem) adapter.items.get(position);
            // Only items of type 17 react to a tap; the first argument is the negation of the
            // item's tvBackup flag.
            if (item.type == 17) new RestoreBackupTask(!item.tvBackup, this, webDavUrl, item.resource).execute();
        };
        WebDavHelper.restoreWebDavSession(Boolean.TRUE);
    }

    public final TabAdapterList getAdapter() {
        return (TabAdapterList) adapter.getValue();
    }

    /** Lists the TV and phone backups of the WebDAV folder at url. */
    public final void loadWebDav(String url) {
        // Stored before the scan starts, because the restore click handler reads webDavUrl later.
        webDavUrl = url;
        new BackupScanTask(this, url, new ArrayList<>()).execute();
    }
}
