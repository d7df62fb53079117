/*
 * Robolectric tests of the local backup dialog opened from BackUpActivity. setUp points
 * BackUpDialog.backupRoot at a per-test temporary folder, starts the activity through AppHost and
 * saves one history record, so every test has database content to back up or to see restored.
 * Tests drive the dialog by clicking its views, grant storage through the shadow application, and
 * then check the folders under ysc_backup, the adapter's items, stored settings, toasts and
 * started activities.
 */
package com.github.tvbox.osc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.ui.activity.BackUpActivity;
import com.lorretec.ActivityUtils;
import com.lorretec.BackUpDialog;
import com.lorretec.KvStoreBuilder;
import com.lorretec.PermissionList;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackUpDialogTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BackUpActivity activity;
    private File root;

    @Before
    public void setUp() throws Exception {
        // Sends backups into the temporary folder; root is the ysc_backup folder beneath it that
        // the assertions inspect.
        BackUpDialog.backupRoot = tmp.getRoot().getAbsolutePath();
        root = new File(tmp.getRoot(), "ysc_backup");
        activity = (BackUpActivity) AppHost.start("BackUpActivity");
        // One history record makes a later count of one history entry prove that a restore brought
        // the database back.
        AppDatabase.Record r = new AppDatabase.Record();
        r.sourceKey = "s";
        r.vodId = "1";
        AppDatabase.get().save(AppDatabase.HISTORY, r);
    }

    /**
     * Idling after the click lets work the dialog posted on the main looper run before a test
     * reads the dialog.
     */
    private BackUpDialog open() {
        activity.findViewById(R.id.localBackup).performClick();
        BackUpDialog dialog = (BackUpDialog) ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * index is a child position of the RecyclerView, so it reaches only rows that are currently
     * laid out.
     */
    private static View row(BackUpDialog dialog, int index, int id) {
        RecyclerView list = dialog.findViewById(R.id.list);
        return list.getChildAt(index).findViewById(id);
    }

    /**
     * Grants every permission in PermissionList.STORAGE, so later permission checks in the dialog
     * and activity pass.
     */
    private void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionList.STORAGE);
    }

    @Test
    public void backupNowAsksForStorageThenKeepsElevenNewestFirst() throws Exception {
        // Eleven existing backups whose names differ only in the seconds, from 10 to 20, written
        // with commas where the displayed names have colons.
        for (int i = 10; i < 21; i++) new File(root, "2020-01-01 10,00," + i).mkdirs();
        ActivityUtils.putString("k", "v");
        BackUpDialog dialog = open();
        // Without storage permission this click only requests it, so no twelfth folder appears
        // yet.
        dialog.findViewById(R.id.backupNow).performClick();
        assertFalse(root.list().length > 11);
        assertEquals(PermissionList.STORAGE[1], shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);
        grant();
        // Delivering the grant as the platform would runs the backup, which adds a new folder and
        // prunes the oldest, leaving eleven.
        activity.onRequestPermissionsResult(1025, PermissionList.STORAGE, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        List<?> items = dialog.adapter.items;
        assertEquals(11, items.size());
        String newest = (String) items.get(0);
        // The newest item is the new backup, named by the time in the displayed format; the last
        // item is the oldest survivor, the one with seconds 11.
        assertTrue(newest.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("2020-01-01 10:00:11", items.get(10));
        assertFalse(new File(root, "2020-01-01 10,00,10").exists());
        // A displayed name maps back to its folder by replacing every ':' with ','.
        File folder = new File(root, newest.replace(':', ','));
        assertTrue(new File(folder, "sqlite").isFile());
        // The backup holds the database as sqlite and a hawk2 key-value store carrying the setting
        // put before the click.
        assertEquals("v", new KvStoreBuilder(folder.getPath(), "hawk2").build().getString("k"));
    }

    @Test
    public void aNameRestoresItsBackupAndTheDeleteMarkRemovesIt() throws Exception {
        grant();
        // A restorable backup with an older setting and a copy of the current database, which
        // still holds the setUp record.
        File old = new File(root, "2021-01-01 10,00,00");
        old.mkdirs();
        new KvStoreBuilder(old.getPath(), "hawk2").build().putString("k", "old");
        java.nio.file.Files.copy(AppDatabase.file().toPath(), new File(old, "sqlite").toPath());
        // An empty, older folder for the delete mark to remove.
        new File(root, "2020-01-01 10,00,00").mkdirs();
        // Clearing history after the copy means the record can only come back through the restore.
        AppDatabase.get().clear(AppDatabase.HISTORY);
        BackUpDialog dialog = open();
        // Items are newest first, so row 1 is the empty older folder; its delete mark removes both
        // the folder and its list item.
        row(dialog, 1, R.id.tvDel).performClick();
        assertFalse(new File(root, "2020-01-01 10,00,00").exists());
        assertEquals(1, dialog.adapter.items.size());
        // Tapping the name of the remaining row restores both its database and its hawk2 settings.
        row(dialog, 0, R.id.tvName).performClick();
        assertEquals(1, AppDatabase.get().list(AppDatabase.HISTORY).size());
        assertEquals("old", ActivityUtils.getString("k", ""));
        // Advancing the looper clock runs the delayed work behind the success toast and the
        // restart, which starts BackUpActivity again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("恢复成功,系统为你自动重启app", ShadowToast.getTextOfLatestToast());
        assertEquals(BackUpActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storagePermissionButtonSaysGrantedOrAsks() throws Exception {
        // With no grant the button requests storage; once granted, a second click shows the
        // already-granted toast.
        BackUpDialog dialog = open();
        dialog.findViewById(R.id.storagePermission).performClick();
        assertEquals(PermissionList.STORAGE[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        grant();
        dialog.findViewById(R.id.storagePermission).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已获得存储权限", ShadowToast.getTextOfLatestToast());
    }
}
