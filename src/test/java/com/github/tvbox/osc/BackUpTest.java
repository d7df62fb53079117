/*
 * Robolectric tests of BackUpActivity and its about dialog, with a MockWebServer answering the
 * WebDAV requests. WebDAV tests store an account JSON under WEB_DAV_ACCOUNT and then start the
 * activity, which reads the account on start; they then idle or wait on the main looper while
 * background requests post results back. Tests check the about dialog's spans, the login and
 * connected toasts, the exit-backup toggle, the listing of remote backups, and the download, unzip
 * and restore of a tapped one.
 */
package com.github.tvbox.osc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.ui.activity.BackUpActivity;
import com.lorretec.AboutDialog;
import com.lorretec.ActivityUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackUpTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static void idle() {
        // Runs what is already queued on the main looper, without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aboutDialogShowsTheTitleBoldAndRedThenThePlainChangeLog() throws Exception {
        AboutDialog dialog = new AboutDialog((BackUpActivity) AppHost.start("BackUpActivity"));
        Spanned text = (Spanned) ((TextView) dialog.findViewById(R.id.title1)).getText();
        // end is the first newline; the title is the text before it.
        int end = text.toString().indexOf('\n');
        StyleSpan[] bold = text.getSpans(0, text.length(), StyleSpan.class);
        ForegroundColorSpan[] color = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        // Exactly one bold span and one red span, both ending at the title's newline, so the
        // change log after it is plain.
        assertEquals(1, bold.length);
        assertEquals(Typeface.BOLD, bold[0].getStyle());
        assertEquals(end, text.getSpanEnd(bold[0]));
        assertEquals(0xFFFF0000, color[0].getForegroundColor());
        assertEquals(end, text.getSpanEnd(color[0]));
        assertEquals(1, color.length);
        assertTrue(text.toString().substring(end).startsWith("\n5.0.43更新日志:\n1.适配action"));
    }

    @Test
    public void webDavSessionComesUpWithTheStoredAccountOnlyAndExitBackupToggles() throws Exception {
        BackUpActivity activity = (BackUpActivity) AppHost.start("BackUpActivity");
        // With no stored account the activity shows the login prompt toast and leaves webDavUrl
        // null.
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("登录webDav"));
        assertNull(activity.webDavUrl);
        String url = server.url("/dav/").toString();
        ActivityUtils.putString("WEB_DAV_ACCOUNT", "{\"name\":\"u\",\"url\":\"" + url + "\",\"pwd\":\"p\"}");
        // A fresh start is needed for the activity to read the account just stored.
        activity = (BackUpActivity) AppHost.start("BackUpActivity");
        idle();
        assertEquals(url, activity.webDavUrl);
        assertEquals("WebDav已连接", ShadowToast.getTextOfLatestToast());
        // The exit-backup switch starts off; each click flips both its label and the stored
        // WEB_DAV_BACK_UP flag.
        assertEquals("关", activity.exitBackupText.getText().toString());
        activity.findViewById(R.id.exitBackUp).performClick();
        assertEquals("开", activity.exitBackupText.getText().toString());
        assertTrue(ActivityUtils.fastKV.getBoolean("WEB_DAV_BACK_UP", false));
        activity.findViewById(R.id.exitBackUp).performClick();
        assertEquals("关", activity.exitBackupText.getText().toString());
        assertFalse(ActivityUtils.fastKV.getBoolean("WEB_DAV_BACK_UP", true));
    }

    /**
     * Builds one PROPFIND response element with href, display name and an HTTP-style last-modified
     * time ending in GMT.
     */
    private static String entry(String href, String name, String modified) {
        return "<d:response><d:href>" + href + "</d:href><d:propstat><d:prop><d:displayname>" + name
                + "</d:displayname><d:getlastmodified>" + modified + " GMT</d:getlastmodified></d:prop></d:propstat></d:response>";
    }

    @Test
    public void webDavListShowsBackupsNewestFirstByDisplayNameAndDropsAnUnreachableFolder() throws Exception {
        // The first PROPFIND gets a 207 listing of the tv folder itself followed by two zips,
        // "old" modified earlier than "new".
        server.enqueue(new MockResponse().setResponseCode(207).setBody("<d:multistatus xmlns:d=\"DAV:\">" + entry("/dav/YSC_tv/", "YSC_tv", "Mon, 01 Jan 2024 09:00:00")
                + entry("/dav/YSC_tv/a.zip", "old", "Mon, 01 Jan 2024 10:00:00") + entry("/dav/YSC_tv/b.zip", "new", "Tue, 02 Jan 2024 10:00:00") + "</d:multistatus>"));
        // The second folder's listing fails with 404, yet the list must still show the first
        // folder's entries.
        server.enqueue(new MockResponse().setResponseCode(404));
        String url = server.url("/dav/").toString();
        ActivityUtils.putString("WEB_DAV_ACCOUNT", "{\"name\":\"u\",\"url\":\"" + url + "\",\"pwd\":\"p\"}");
        BackUpActivity activity = (BackUpActivity) AppHost.start("BackUpActivity");
        RecyclerView list = activity.findViewById(R.id.webDavList);
        AppHost.waitFor(() -> AppHost.texts(list, new ArrayList<>()).size() == 3);
        // Only the reachable folder gets a header, followed by its backups newest first by
        // modification time; the folder's own entry is left out.
        assertEquals(List.of("电视备份数据", "new", "old"), AppHost.texts(list, new ArrayList<>()));
    }

    /**
     * The archive holds name/hawk2 with the settings JSON, an entry whose name leads to the parent
     * folder, then name/sqlite with the database bytes.
     */
    private static MockResponse zip(String name, String hawk2, byte[] db) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            String[][] entries = {{name + "/hawk2", hawk2}, {"../evil", "x"}};
            for (String[] e : entries) {
                zip.putNextEntry(new ZipEntry(e[0]));
                zip.write(e[1].getBytes("UTF-8"));
            }
            zip.putNextEntry(new ZipEntry(name + "/sqlite"));
            zip.write(db);
        }
        return new MockResponse().setBody(new Buffer().write(out.toByteArray()));
    }

    @Test
    public void tappedWebDavBackupIsFetchedUnzippedAndRestored() throws Exception {
        // db captures a database file holding one history record; clearing history afterwards
        // means a restored count of one must come from the zip.
        AppDatabase.Record r = new AppDatabase.Record();
        r.sourceKey = "s";
        AppDatabase.get().save(AppDatabase.HISTORY, r);
        byte[] db = Files.readAllBytes(AppDatabase.file().toPath());
        AppDatabase.get().clear(AppDatabase.HISTORY);
        // PROPFIND requests get a listing with one zip under the requested path; any other request
        // gets the archive for the folder the path names.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                boolean tv = path.contains("YSC_tv");
                try {
                    // The mobile settings add cipher_key and live_chanele_collectd so the test can
                    // see where each ends up after the restore.
                    if (!request.getMethod().equals("PROPFIND")) return tv ? zip("t1", "{\"k\":\"tv\"}", db) : zip("m1", "{\"cipher_key\":\"c\",\"k\":\"v\",\"live_chanele_collectd\":\"x\"}", db);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                return new MockResponse().setResponseCode(207).setBody("<d:multistatus xmlns:d=\"DAV:\"><d:response><d:href>" + path + (tv ? "/t1.zip" : "/m1.zip") + "</d:href></d:response></d:multistatus>");
            }
        });
        String url = server.url("/dav/").toString();
        ActivityUtils.putString("WEB_DAV_ACCOUNT", "{\"name\":\"u\",\"url\":\"" + url + "\",\"pwd\":\"p\"}");
        BackUpActivity activity = (BackUpActivity) AppHost.start("BackUpActivity");
        // Two folders with one zip each fill four items, a header before each zip, so rows 1 and 3
        // are the tv and mobile backups.
        AppHost.waitFor(() -> activity.getAdapter().items.size() == 4);
        // The tv folder is listed before the mobile folder, each by PROPFIND.
        assertEquals("PROPFIND /dav/YSC_tv PROPFIND /dav/YSC_mobile", server.takeRequest().getRequestLine().replace(" HTTP/1.1", "")
                + " " + server.takeRequest().getRequestLine().replace(" HTTP/1.1", ""));
        idle();
        RecyclerView list = activity.findViewById(R.id.webDavList);
        // Tapping the mobile backup makes its download the next request the server records.
        list.getChildAt(3).performClick();
        AppHost.waitFor(() -> ShadowToast.showedToast("恢复成功,系统为你自动重启app"));
        RecordedRequest request = server.takeRequest();
        assertEquals("/dav/YSC_mobile/m1.zip", request.getPath());
        // The download carries Basic authentication built from the stored account.
        assertEquals("Basic dTpw", request.getHeader("Authorization"));
        // Restore writes k into the settings, leaves live_chanele_collectd out, and puts
        // cipher_key into the crypto.KEY_256 shared preferences.
        assertEquals("v", ActivityUtils.getString("k", ""));
        assertNull(ActivityUtils.get("live_chanele_collectd", null));
        assertEquals("c", RuntimeEnvironment.getApplication().getSharedPreferences("crypto.KEY_256", 0).getString("cipher_key", ""));
        assertEquals(1, AppDatabase.get().list(AppDatabase.HISTORY).size());
        File dir = activity.backupFile.getParentFile();
        // After the restore, the downloaded file, the tmp extraction folder and any file from the
        // parent-relative entry are all absent from the backup file's folder.
        assertFalse(activity.backupFile.exists() || new File(dir, "tmp").exists() || new File(dir, "evil").exists());
        // The tv backup's restore ends with the toast saying configuration restore failed and only
        // history and similar data were restored, and k keeps the value from the mobile backup.
        list.getChildAt(1).performClick();
        AppHost.waitFor(() -> ShadowToast.showedToast("配置恢复失败，只为你恢复历史记录等信息"));
        assertEquals("/dav/YSC_tv/t1.zip", server.takeRequest().getPath());
        assertEquals("v", ActivityUtils.getString("k", ""));
    }
}
