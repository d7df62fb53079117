package com.github.tvbox.osc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.AppHost;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.bean.DriveFolderFile;
import com.github.tvbox.osc.ui.activity.DriveActivity;
import com.lorretec.ActivityUtils;
import com.lorretec.DriveEntry;
import com.lorretec.DriveType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DriveTest {
    private static List<String> names(DriveActivity activity) {
        List<String> names = new ArrayList<>();
        for (Object row : activity.adapter.items) names.add(((DriveFolderFile) row).name);
        return names;
    }

    private static View row(DriveActivity activity, int position) {
        ShadowLooper.idleMainLooper();
        return ((RecyclerView) activity.findViewById(R.id.mGridView)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static int icon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.imgItem)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void localFoldersOpenSortedWithTheUpRowFirst() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        assertTrue(new File(root, "Zoo/sub").mkdirs());
        assertTrue(new File(root, "bar").mkdirs());
        assertTrue(new File(root, "a.mp4").createNewFile());
        assertTrue(new File(root, "c.txt").createNewFile());
        new File(root, "a.mp4").setLastModified(2_000_000_000_000L);
        new File(root, "c.txt").setLastModified(1_000_000_000_000L);
        DriveActivity activity = (DriveActivity) AppHost.start("DriveActivity");
        assertEquals(List.of("本地存储"), names(activity));
        row(activity, 0).performClick();
        AppHost.waitFor(() -> names(activity).contains("a.mp4"));
        assertEquals(Arrays.asList(null, "bar", "Zoo", "a.mp4", "c.txt"), names(activity));
        assertTrue(AppHost.texts(row(activity, 0), new ArrayList<>()).contains(" . . "));
        assertEquals(R.drawable.icon_folder, icon(row(activity, 1)));
        List<String> fileRow = AppHost.texts(row(activity, 3), new ArrayList<>());
        assertTrue(fileRow.contains("MP4"));
        assertTrue(fileRow.contains(((DriveFolderFile) activity.adapter.items.get(3)).getFormattedLastModified()));
        assertEquals(R.drawable.icon_film, icon(row(activity, 3)));
        assertEquals(R.drawable.icon_file, icon(row(activity, 4)));

        activity.findViewById(R.id.btnSort).performClick();
        assertEquals(Arrays.asList(null, "Zoo", "bar", "c.txt", "a.mp4"), names(activity));
        activity.findViewById(R.id.btnSort).performClick();
        assertEquals(List.of("c.txt", "a.mp4"), names(activity).subList(3, 5));

        row(activity, names(activity).indexOf("Zoo")).performClick();
        AppHost.waitFor(() -> names(activity).contains("sub"));
        row(activity, 0).performClick();
        AppHost.waitFor(() -> names(activity).contains("a.mp4"));
        row(activity, 0).performClick();
        assertEquals(List.of("本地存储"), names(activity));
    }

    @Test
    public void webDavDrivesShowTheirConfigAndOpen() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(207).setBody("<?xml version=\"1.0\"?><d:multistatus xmlns:d=\"DAV:\">"
                + "<d:response><d:href>/dav/</d:href><d:propstat><d:prop><d:resourcetype><d:collection/></d:resourcetype></d:prop></d:propstat></d:response>"
                + "<d:response><d:href>/dav/movies/</d:href><d:propstat><d:prop><d:resourcetype><d:collection/></d:resourcetype></d:prop></d:propstat></d:response>"
                + "<d:response><d:href>/dav/x.mkv</d:href><d:propstat><d:prop><d:getlastmodified>Mon, 01 Jan 2024 00:00:00 GMT</d:getlastmodified><d:resourcetype/></d:prop></d:propstat></d:response>"
                + "</d:multistatus>"));
        ArrayList<DriveEntry> drives = new ArrayList<>();
        drives.add(new DriveEntry("我的WebDAV", DriveType.WEBDAV, server.url("/dav/").toString()));
        drives.add(new DriveEntry("Alist", DriveType.ALISTWEB, "http://127.0.0.1:1/"));
        DriveEntry.saveAll(drives);
        DriveActivity activity = (DriveActivity) AppHost.start("DriveActivity");
        assertEquals(List.of("本地存储", "我的WebDAV", "Alist"), names(activity));
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.imgConfig).getVisibility());
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.imgConfig).getVisibility());
        assertEquals(View.VISIBLE, row(activity, 2).findViewById(R.id.imgConfig).getVisibility());
        activity.findViewById(R.id.btnDelMode).performClick();
        assertEquals(View.GONE, row(activity, 1).findViewById(R.id.imgConfig).getVisibility());
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.delDrive).getVisibility());
        activity.findViewById(R.id.btnDelMode).performClick();

        row(activity, 1).performClick();
        AppHost.waitFor(() -> names(activity).contains("movies"));
        assertEquals("PROPFIND", server.takeRequest().getMethod());
        assertEquals("movies", names(activity).get(1));
        assertTrue(AppHost.texts(row(activity, 2), new ArrayList<>()).contains("MKV"));
        server.shutdown();
    }

    @Test
    public void lockTogglesAutoSave() throws Exception {
        DriveActivity activity = (DriveActivity) AppHost.start("DriveActivity");
        ImageView lock = activity.findViewById(R.id.imgLock);
        lock.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ActivityUtils.fastKV.getBoolean("drive_auto_save", false));
        assertEquals("已开启自动保存网盘功能", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.icon_unlock, shadowOf(lock.getDrawable()).getCreatedFromResId());
        lock.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("已关闭自动保存网盘功能", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.icon_lock, shadowOf(lock.getDrawable()).getCreatedFromResId());
    }
}
