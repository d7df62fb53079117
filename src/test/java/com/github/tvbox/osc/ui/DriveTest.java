/*
 * Drives DriveActivity through its list: the local storage root with sorting, navigation and the
 * auto-save lock, then saved WebDAV and Alist drives with their config and delete icons. Each step
 * clicks a row or button and reads the adapter's items or the bound row views. Opening a folder
 * completes later, so those steps wait for an expected name.
 */
package com.github.tvbox.osc.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.os.*;
import android.view.*;
import android.widget.*;
import com.github.tvbox.osc.*;
import com.github.tvbox.osc.bean.*;
import com.github.tvbox.osc.ui.activity.*;
import com.lorretec.*;
import java.io.*;
import java.util.*;
import okhttp3.mockwebserver.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class DriveTest {
    private DriveActivity activity;

    /**
     * Reads names straight from the adapter's items, so the up row, whose name is null, appears as
     * a null entry.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (Object row : activity.adapter.items) names.add(((DriveFolderFile) row).name);
        return names;
    }

    private View row(int position) {
        return Ui.row(activity.findViewById(R.id.mGridView), position);
    }

    /**
     * Compares icons by the R.drawable id Robolectric recorded when the drawable was created.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Polls until a name known to be in the target folder appears, so the caller never asserts on
     * the old listing.
     */
    private void open(int position, String shows) throws InterruptedException {
        row(position).performClick();
        AppHost.waitFor(() -> names().contains(shows));
    }

    @Test
    public void localFoldersOpenSortedWithTheUpRowFirst() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        assertTrue(new File(root, "Zoo/sub").mkdirs() && new File(root, "bar").mkdirs());
        assertTrue(new File(root, "a.mp4").createNewFile() && new File(root, "c.txt").createNewFile());
        // c.txt gets a much older timestamp than the just-created a.mp4, so any order by time
        // differs from the order by name.
        new File(root, "c.txt").setLastModified(1_000_000_000_000L);
        activity = (DriveActivity) AppHost.start("DriveActivity");
        assertEquals(List.of("本地存储"), names());
        open(0, "a.mp4");
        // The up row comes first; folders precede files, and bar precedes Zoo, so names compare
        // without regard to case.
        assertEquals(Arrays.asList(null, "bar", "Zoo", "a.mp4", "c.txt"), names());
        assertEquals(List.of(" . . "), Ui.texts(row(0)));
        assertEquals(R.drawable.icon_folder, icon(row(1).findViewById(R.id.imgItem)));
        DriveFolderFile file = (DriveFolderFile) activity.adapter.items.get(3);
        assertEquals(List.of("a.mp4", file.getFormattedLastModified(), "MP4"), Ui.texts(row(3)));
        assertEquals(R.drawable.icon_film, icon(row(3).findViewById(R.id.imgItem)));
        assertEquals(R.drawable.icon_file, icon(row(4).findViewById(R.id.imgItem)));

        activity.findViewById(R.id.btnSort).performClick();
        // One click reverses name order within folders and within files, while the up row stays
        // first.
        assertEquals(Arrays.asList(null, "Zoo", "bar", "c.txt", "a.mp4"), names());
        activity.findViewById(R.id.btnSort).performClick();
        assertEquals(List.of("c.txt", "a.mp4"), names().subList(3, 5));
        // Opens Zoo, then its up row back to the root listing; the root's own up row returns to
        // the drive list.
        open(names().indexOf("Zoo"), "sub");
        open(0, "a.mp4");
        row(0).performClick();
        assertEquals(List.of("本地存储"), names());

        ImageView lock = activity.findViewById(R.id.imgLock);
        // The first click turns auto-save on under drive_auto_save; the second turns it off with a
        // toast and the lock icon restored.
        lock.performClick();
        assertTrue(ActivityUtils.fastKV.getBoolean("drive_auto_save", false));
        assertEquals(R.drawable.icon_unlock, icon(lock));
        lock.performClick();
        // Called only to idle the main looper so the toast from the click is recorded.
        Ui.texts(lock);
        assertEquals("已关闭自动保存网盘功能", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.icon_lock, icon(lock));
    }

    @Test
    public void webDavDrivesShowTheirConfigAndOpen() throws Exception {
        MockWebServer server = new MockWebServer();
        // The 207 multistatus lists the folder itself, one subfolder and one file; the listing
        // shows an up row in place of the self entry.
        server.enqueue(new MockResponse().setResponseCode(207).setBody("<d:multistatus xmlns:d=\"DAV:\"><d:response><d:href>/dav/</d:href><d:collection/>"
                + "</d:response><d:response><d:href>/dav/movies/</d:href><d:collection/></d:response><d:response><d:href>/dav/x.mkv</d:href></d:response></d:multistatus>"));
        ArrayList<DriveEntry> drives = new ArrayList<>();
        drives.add(new DriveEntry("我的WebDAV", DriveType.WEBDAV, server.url("/dav/").toString()));
        drives.add(new DriveEntry("Alist", DriveType.ALISTWEB, "http://127.0.0.1:1/"));
        DriveEntry.saveAll(drives);
        activity = (DriveActivity) AppHost.start("DriveActivity");
        assertEquals(List.of("本地存储", "我的WebDAV", "Alist"), names());
        assertEquals(View.GONE, row(0).findViewById(R.id.imgConfig).getVisibility());
        assertEquals(View.VISIBLE, row(2).findViewById(R.id.imgConfig).getVisibility());
        // Delete mode swaps each drive row's config icon for a delete icon; the second click
        // leaves delete mode before a drive is opened.
        activity.findViewById(R.id.btnDelMode).performClick();
        assertEquals(View.GONE, row(1).findViewById(R.id.imgConfig).getVisibility());
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.delDrive).getVisibility());
        activity.findViewById(R.id.btnDelMode).performClick();

        open(1, "movies");
        assertEquals("PROPFIND", server.takeRequest().getMethod());
        assertEquals(Arrays.asList(null, "movies", "x.mkv"), names());
        server.shutdown();
    }
}
