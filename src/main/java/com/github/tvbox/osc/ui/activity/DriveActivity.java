/*
 * Browses drives as a tree of DriveFolderFile rows in one list. showDrives rebuilds the top level
 * from DriveEntry.loadAll with a local-storage row first. Opening a drive or folder goes through
 * the view model, whose callback replaces the adapter's rows. currentFolder is cleared whenever
 * the drive list shows, and both delete mode and editDrive write the list back with
 * DriveEntry.saveAll.
 */
package com.github.tvbox.osc.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.DriveFolderFile;
import com.lorretec.DriveEntry;
import com.lorretec.DriveListViewModel;
import com.lorretec.DriveType;
import com.lorretec.MultiTypeAdapter;
import com.lorretec.PrefStore;
import com.lorretec.ToggleClickListener;

import java.util.ArrayList;
import java.util.List;

/** The drives (local storage and the WebDAV and Alist drives of the settings) and their folders. */
public class DriveActivity extends BaseActivity {
    public boolean autoSave;
    public boolean delMode;
    public final DriveListViewModel viewModel = new DriveListViewModel();
    public ArrayList<DriveEntry> drives;
    public MultiTypeAdapter adapter;
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drive);
        title = findViewById(R.id.txtTitle);
        // Read once at creation from "drive_auto_save", off by default.
        autoSave = PrefStore.getBoolean("drive_auto_save", false);
        ImageView lock = findViewById(R.id.imgLock);
        lock.setImageResource(autoSave ? R.drawable.icon_unlock : R.drawable.icon_lock);
        lock.setOnClickListener(new ToggleClickListener(this, lock, 1));
        findViewById(R.id.btnSort).setOnClickListener(v -> {
            // Cycles the sort type through 0, 1, 2, 3 and back, so 3 becomes 0. On the drive list
            // currentFolder is null, so only the stored type changes and nothing is re-sorted.
            viewModel.sortType = (viewModel.sortType + 1) % 4;
            if (viewModel.currentFolder != null) {
                viewModel.sortFiles(adapter.items);
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.btnDelMode).setOnClickListener(v -> {
            // Rebuilds the drive list so every drive row carries the new isDelMode flag; this also
            // leaves any open folder.
            delMode = !delMode;
            showDrives();
        });
        adapter = new MultiTypeAdapter(1);
        adapter.onItemClickListener = (a, view, position) -> onRowClick((DriveFolderFile) adapter.items.get(position));
        RecyclerView list = findViewById(R.id.mGridView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        showDrives();
    }

    /** Local storage first, then the drives of the settings. */
    public void showDrives() {
        drives = DriveEntry.loadAll();
        List<Object> rows = new ArrayList<>();
        // This entry is not part of drives, so saveAll never writes it and its row keeps isDelMode
        // false.
        rows.add(new DriveFolderFile(new DriveEntry("本地存储", DriveType.LOCAL, null)));
        for (DriveEntry drive : drives) {
            DriveFolderFile row = new DriveFolderFile(drive);
            row.isDelMode = delMode;
            rows.add(row);
        }
        // Marks that the top level is showing; the sort button checks this.
        viewModel.currentFolder = null;
        title.setText("网盘");
        adapter.setNewData(rows);
    }

    private void onRowClick(DriveFolderFile row) {
        if (row.isDrive()) {
            if (delMode) {
                // Removes the row's own DriveEntry from drives; only a successful remove rewrites
                // the stored list, and the list is rebuilt either way.
                if (drives.remove(row.driveData)) DriveEntry.saveAll(drives);
                showDrives();
            } else if (row.getDriveType() != DriveType.ALISTWEB) {
                // rootFolder is set only when a drive is opened, not when moving into subfolders.
                viewModel.rootFolder = row;
                openFolder(row);
            }
        } else if (row.name == null) {
            DriveFolderFile parent = viewModel.currentFolder.parentFolder;
            if (parent == null) showDrives();
            else openFolder(parent);
        } else if (!row.isFile) {
            openFolder(row);
        }
    }

    private void openFolder(DriveFolderFile folder) {
        // Example: drive "NAS" with folder path "movies/2020/" gives "NAS/movies/2020/", and a
        // drive root gives "NAS/".
        title.setText(folder.driveData.name + "/" + folder.getPath());
        // The rows are copied, so sorting adapter.items later does not touch the list the callback
        // received.
        viewModel.loadFolder(folder, rows -> adapter.setNewData(new ArrayList<>(rows)));
    }

    /** The config button of a drive: edits its name, address and, for WebDAV, its account. */
    public void editDrive(DriveFolderFile row, boolean webDav) {
        // For rows built by showDrives, this is the same DriveEntry instance held in drives, so
        // saveAll writes the edit; the local-storage entry is not in drives.
        DriveEntry drive = row.driveData;
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        EditText name = field(form, "名称", drive.name);
        EditText url = field(form, "地址", drive.url);
        // The account fields exist only for WebDAV; otherwise they stay null and the positive
        // button never reads them.
        EditText username = webDav ? field(form, "用户名", drive.username) : null;
        EditText password = webDav ? field(form, "密码", drive.password) : null;
        new AlertDialog.Builder(this).setTitle(drive.name).setView(form)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Name and address are trimmed; username and password are kept exactly as
                    // typed.
                    drive.name = name.getText().toString().trim();
                    drive.url = url.getText().toString().trim();
                    if (webDav) {
                        drive.username = username.getText().toString();
                        drive.password = password.getText().toString();
                    }
                    DriveEntry.saveAll(drives);
                    // Reloads the list from storage so the rows show the saved values.
                    showDrives();
                })
                .setNegativeButton("取消", null).show();
    }

    private EditText field(LinearLayout form, String hint, String value) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setText(value);
        form.addView(field);
        return field;
    }
}
