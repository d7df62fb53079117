/*
 * Shows a dialog that lists the backup folders under ysc_backup in the storage root and creates
 * new ones. The list is read once, at construction, through listBackups, which also trims surplus
 * entries. Clicks on the two buttons and on list children go to the permission listeners.
 * createBackup makes a timestamped folder, copies the database into it, then copies every entry of
 * ActivityUtils.fastKV into a store named hawk2 in that folder. backupRoot is static state shared
 * by both paths and can be switched to /storage/emulated/0/ when its folder is missing.
 */
package com.lorretec;

import android.os.Environment;
import android.widget.Toast;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.BackUpActivity;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;

public final class BackUpDialog extends BaseBackupDialog {
    public final MultiTypeAdapter adapter;
    public static String backupRoot;

    static {
        // Without storage permission the root is empty, so paths resolve to /ysc_backup/ at the
        // filesystem root until a fallback replaces it.
        backupRoot = PermissionUtils.hasStoragePermission() ? Environment.getExternalStorageDirectory().getAbsolutePath() : "";
    }

    public BackUpDialog(BackUpActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_backup);
        TvRecyclerView list = findViewById(R.id.list);
        adapter = new MultiTypeAdapter(0);
        list.setAdapter(adapter);
        adapter.setNewData(listBackups());
        adapter.setOnItemChildClickListener(new PermissionResultListener(this));
        this.findViewById(R.id.backupNow).setOnClickListener(new PermissionClickListener(this, 0));
        this.findViewById(R.id.storagePermission).setOnClickListener(new PermissionClickListener(this, 1));
    }

    public static ArrayList listBackups() {
        ArrayList arrayList = new ArrayList();
        try {
            File file = new File(backupRoot + "/ysc_backup/");
            // The fallback only happens when the folder is missing, and the fallback folder is
            // used without checking whether it exists.
            if (!file.exists()) {
                backupRoot = "/storage/emulated/0/";
            }
            file = new File(backupRoot + "/ysc_backup/");
            // If the folder is absent, listFiles yields null and the sort throws; the catch below
            // then leaves the list empty.
            File[] list = file.listFiles();
            // The order set by FileComparator(1) decides which entries are kept and which are
            // deleted by the trim.
            Arrays.sort(list, new FileComparator(1));
            if (file.exists()) {
                // Entries past the first eleven are deleted.
                for (File file3 : list) {
                    // Only kept directory names count toward eleven. Plain files and the subtitles
                    // folder met before that point are skipped. Every entry after that point is
                    // deleted, including subtitles.
                    if (arrayList.size() > 10) {
                        FileUtils.deleteRecursively(file3);
                    } else if (file3.isDirectory()) {
                        if (!"subtitles".equals(file3.getName())) {
                            arrayList.add(file3.getName());
                        }
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        // Folder names are "date HH,mm,ss"; show the time with colons.
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            StringBuilder stringBuilder = new StringBuilder();
            // For example, a name of the form "day 13,05,09" becomes "day 13:05:09"; a name with
            // no space adds an empty string.
            String[] split = ((String) it.next()).split(" ");
            if (split.length > 1) {
                stringBuilder.append(split[0]);
                stringBuilder.append(" ");
                String[] split2 = split[1].split(",");
                int i = 0;
                while (i < split2.length) {
                    String part = split2[i];
                    if (i == split2.length - 1) {
                        stringBuilder.append(part);
                    } else {
                        stringBuilder.append(part);
                        stringBuilder.append(":");
                    }
                    i++;
                }
            }
            arrayList2.add(stringBuilder.toString());
        }
        return arrayList2;
    }

    public final void createBackup() {
        try {
            File file = new File(backupRoot + "/ysc_backup/");
            // If mkdirs fails, the root switches to the fallback, and that fallback folder is not
            // created here.
            if (!file.exists()) file.mkdirs();
            if (!file.exists()) {
                backupRoot = "/storage/emulated/0/";
                file = new File(backupRoot + "/ysc_backup/");
            }
            Date date = new Date();
            // This format produces the comma-separated name shape that listBackups splits apart.
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH,mm,ss");
            File file2 = new File(file, sdf.format(date));
            file2.mkdirs();
            if (!DbBackupUtils.backupTo(new File(file2, "sqlite"))) {
                // File.delete removes the folder only if it is empty.
                Toast.makeText(getContext(), "DB文件不存在!", Toast.LENGTH_SHORT).show();
                file2.delete();
                return;
            }
            KvStoreBuilder builder = new KvStoreBuilder(file2.getAbsolutePath(), "hawk2");
            builder.writeMode = 1;
            KvStore store = builder.build();
            KvStore fastKV = ActivityUtils.fastKV;
            // A missing fastKV throws into the catch below, so the toast appears and the folder
            // already holding the sqlite copy stays in place.
            if (fastKV == null) {
                Intrinsics.throwUninitialized("fastKV");
                throw null;
            }
            store.putAll(fastKV.getAll());
        } catch (Throwable th) {
            th.printStackTrace();
            Toast.makeText(getContext(), "备份失败" + th.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
