package com.lorretec;

import android.view.View;

import com.github.tvbox.osc.R;

import java.io.File;
import java.util.List;

/**
 * The backup dialog's storage-permission callback (a grant goes on to back up) and its list's
 * child-click listener: the name restores that backup, the delete mark removes it.
 */
public final class PermissionResultListener implements PermissionRequest.Callback, OnItemClickListener {
    public final BackUpDialog owner;

    public PermissionResultListener(BackUpDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onGranted(List<String> granted, boolean all) {
        // Only a full grant creates a backup; a partial one does nothing.
        if (!all) return;
        owner.createBackup();
        // The list is read again after the backup, so the new folder shows up.
        owner.adapter.setNewData(BackUpDialog.listBackups());
    }

    @Override
    public void onDenied(List<String> denied) {
        ToastHelper.show("获取存储权限失败");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows show the folder name with colons in place of its commas.
        String name = (String) adapter.items.get(position);
        // Example: the row "a:b" opens the folder <backupRoot>/ysc_backup/a,b.
        File dir = new File(BackUpDialog.backupRoot + "/ysc_backup/" + name.replace(":", ","));
        if (view.getId() == R.id.tvDel) {
            // Deleted on disk first, then the row at the same position is dropped.
            FileUtils.deleteRecursively(dir);
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
            return;
        }
        try {
            // The database is restored before the settings; a failure in either stops the restore
            // with a toast.
            DbRestore.restore(new File(dir, "sqlite"));
            // The settings of the backup's hawk2 store are written into the current store.
            ActivityUtils.fastKV.putAll(new KvStoreBuilder(dir.getAbsolutePath(), "hawk2").build().getAll());
        } catch (Exception e) {
            LogUtils.logError(e);
            ToastHelper.show("恢复失败" + e.getMessage());
            return;
        }
        owner.dismiss();
        AppController.INSTANCE.reset(null, null);
        NoticeHelper.show("恢复成功,系统为你自动重启app");
        // Runs 500 ms later, after the dialog has closed and the notice is shown.
        MainHandlerHolder.MAIN_HANDLER.postDelayed(new ActionRunnable(2), 500L);
    }
}
