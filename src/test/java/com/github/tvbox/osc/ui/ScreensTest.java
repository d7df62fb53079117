/*
 * Covers the history, favourites, search and detail screens against a shared AppDatabase and local
 * mock servers. @Before saves the same two records to both the history and the favourites tables,
 * so each test can check that a clear or delete touches only its own table. Search tests follow
 * the subtitle panel's paging and retry. Detail tests trace a push from the clipboard and detail
 * loads from JSON and XML sources, with a fallback search when a load fails.
 */
package com.github.tvbox.osc.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;
import com.github.tvbox.osc.*;
import com.github.tvbox.osc.ui.activity.*;
import com.lorretec.*;
import java.util.*;
import okhttp3.mockwebserver.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** History and favourites, search history and the subtitle search, push and detail. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Before
    public void records() {
        // Closes any handles left from an earlier test before AppDatabase.get() is used for the
        // saves.
        AppDatabase.closeAll();
        for (String table : new String[] {AppDatabase.HISTORY, AppDatabase.COLLECT}) {
            for (String name : new String[] {"电影甲", "电影乙"}) {
                AppDatabase.Record record = new AppDatabase.Record();
                record.sourceKey = "s1";
                record.vodId = name;
                record.name = name;
                AppDatabase.get().save(table, record);
            }
        }
    }

    private static List<String> texts(Activity activity) {
        return Ui.texts(activity.getWindow().getDecorView());
    }

    /**
     * Clicking clear opens a confirmation, and the latest AlertDialog is that dialog.
     */
    private static AlertDialog askToClear(Activity activity) {
        activity.findViewById(R.id.btnClear).performClick();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void historyTogglesEditModeAndClearsOnlyOnConfirm() throws Exception {
        HistoryActivity activity = (HistoryActivity) AppHost.start("HistoryActivity");
        assertTrue(texts(activity).containsAll(List.of("电影甲", "电影乙")));
        assertFalse(texts(activity).contains("删除"));
        activity.findViewById(R.id.btnEdit).performClick();
        assertTrue(texts(activity).containsAll(List.of("删除", "完成")));

        AlertDialog dialog = askToClear(activity);
        assertEquals("确定要删除所有记录吗?", Shadows.shadowOf(dialog).getTitle().toString());
        // Cancelling must close the dialog and keep both history rows; only the positive button
        // clears history, and favourites stay at two.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals(2, AppDatabase.get().list(AppDatabase.HISTORY).size());
        askToClear(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppDatabase.get().list(AppDatabase.HISTORY).isEmpty());
        assertFalse(texts(activity).contains("电影甲"));
        assertEquals(2, AppDatabase.get().list(AppDatabase.COLLECT).size());
    }

    @Test
    public void favouritesInEditModeDeleteTheTappedOne() throws Exception {
        CollectActivity activity = (CollectActivity) AppHost.start("CollectActivity");
        activity.findViewById(R.id.btnEdit).performClick();
        assertTrue(texts(activity).containsAll(List.of("电影甲", "电影乙", "删除")));
        // Tapping row 0 in edit mode deletes that record, so the name at position 1 is the only
        // one left.
        String kept = activity.adapter.items.get(1).name;
        Ui.row(activity.findViewById(R.id.mGridView), 0).performClick();
        assertEquals(List.of(kept), List.of(AppDatabase.get().list(AppDatabase.COLLECT).stream().map(r -> r.name).toArray()));
        activity.findViewById(R.id.btnEdit).performClick();
        assertFalse(texts(activity).contains("删除"));
    }

    @Test
    public void storedHistoryShowsAndClears() throws Exception {
        // The history is stored as an object under SEARCH_HISTORY; clearing removes the key, so
        // get returns the default null.
        ActivityUtils.putObject(List.of("甲", "乙"), "SEARCH_HISTORY");
        SearchActivity activity = (SearchActivity) AppHost.start("SearchActivity");
        View history = activity.findViewById(R.id.historyList);
        assertEquals(List.of("甲", "乙"), Ui.texts(history));
        activity.findViewById(R.id.clearHistory).performClick();
        assertNull(ActivityUtils.get("SEARCH_HISTORY", null));
        assertTrue(Ui.texts(history).isEmpty());
    }

    /**
     * takeRequest blocks until the next request arrives; this returns that request's page
     * parameter.
     */
    private static String page(MockWebServer server) throws InterruptedException {
        return server.takeRequest().getRequestUrl().queryParameter("page");
    }

    @Test
    public void panelSearchesPageByPageAndRetriesAFailedPage() throws Exception {
        MockWebServer server = new MockWebServer();
        // Three queued answers: page 1 with a plain and a zipped subtitle, page 2 failing with
        // 500, then an empty page 2 for the retry, which ends the list.
        server.enqueue(new MockResponse().setBody("[{\"name\":\"a.srt\",\"isZip\":false},{\"name\":\"b.zip\",\"isZip\":true}]"));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("[]"));
        ActivityUtils.putString("subtitle_api", server.url("/subtitle").toString());
        SearchActivity activity = (SearchActivity) AppHost.start("SearchActivity");
        SearchPanel panel = activity.findViewById(R.id.searchPanel);
        View results = activity.findViewById(R.id.resultList);
        View search = activity.findViewById(R.id.searchButton);

        // Blank input is refused with a toast and sends no request, so the first recorded request
        // is the page 1 one below.
        panel.searchInput.setText("  ");
        search.performClick();
        assertTrue(Ui.texts(results).isEmpty());
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());

        panel.searchInput.setText("电影");
        search.performClick();
        assertEquals(View.VISIBLE, panel.loadingView.getVisibility());
        // The keyword is sent URL-encoded as UTF-8, and page numbering starts at 1.
        assertEquals("/subtitle?keyword=%E7%94%B5%E5%BD%B1&page=1", server.takeRequest().getPath());
        AppHost.waitFor(() -> Ui.texts(results).contains("b.zip"));
        // Each result shows its name, then a type label chosen by isZip; a successful search also
        // adds the keyword to the history list.
        assertEquals(List.of("a.srt", "文件", "b.zip", "压缩包"), Ui.texts(results).subList(0, 4));
        assertEquals(View.GONE, panel.loadingView.getVisibility());
        assertEquals(List.of("电影"), Ui.texts(activity.findViewById(R.id.historyList)));

        // Showing page 1 makes the panel request page 2 by itself; the 500 answer turns the
        // load-more row at position 2 into a retry row.
        assertEquals("2", page(server));
        AppHost.waitFor(() -> Ui.texts(results).contains("加载失败，点击重试"));
        Ui.row(results, 2).performClick();
        // Idles the main looper after the retry click; the retried request again asks for page 2.
        Ui.texts(results);
        assertEquals("2", page(server));
        AppHost.waitFor(() -> Ui.texts(results).contains("没有更多了"));

        // a slow answer of an earlier keyword is not shown
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String word = request.getRequestUrl().queryParameter("keyword");
                return new MockResponse().setBody(request.getPath().endsWith("page=1") ? "[{\"name\":\"" + word + "\"}]" : "[]")
                        .setBodyDelay(word.equals("快") ? 300 : 0, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
        });
        for (String word : new String[] {"快", "慢"}) {
            panel.searchInput.setText(word);
            search.performClick();
        }
        // Sleeping past the 300 ms delay lets the stale answer arrive; the list must still show
        // only the later keyword's result and its end row.
        Thread.sleep(600);
        AppHost.waitFor(() -> Ui.texts(results).contains("没有更多了"));
        assertEquals(List.of("慢", "文件", "没有更多了"), Ui.texts(results));
        server.shutdown();
    }

    private static String text(DetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void pushOpensTheClipboardAddressInDetail() throws Exception {
        android.app.Activity push = AppHost.start("PushActivity");
        push.findViewById(R.id.btnPush).performClick();
        // With nothing on the clipboard, the push button starts no activity.
        assertNull(shadowOf(push).getNextStartedActivity());
        // The surrounding spaces and the newline are trimmed before the address is passed on, as
        // the detail's play URL shows.
        push.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("url", "  http://127.0.0.1/v.mp4 \n"));
        push.findViewById(R.id.btnPush).performClick();
        Intent intent = shadowOf(push).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("push_agent", intent.getStringExtra("sourceKey"));
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals("http://127.0.0.1/v.mp4", text(detail, R.id.tvPlayUrl));
    }

    @Test
    public void detailAsksTheItemsSourceAndOpensItsLongText() throws Exception {
        MockWebServer server = new MockWebServer();
        String api = server.url("/api").toString(), xml = server.url("/xml").toString();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // One dispatcher serves the config, which lists a JSON site of type 1 and an XML
                // site of type 0, plus each site's detail path. Any other path gets an empty JSON
                // object, so item 8 finds no detail.
                return new MockResponse().setBody(request.getPath().startsWith("/config")
                        ? "{\"sites\":[{\"key\":\"s1\",\"api\":\"" + api + "\",\"type\":1},{\"key\":\"x0\",\"api\":\"" + xml + "\",\"type\":0}]}"
                        : request.getPath().equals("/api?ac=detail&ids=7")
                        ? "{\"list\":[{\"vod_name\":\"电影七\",\"vod_content\":\"很长的简介\",\"vod_play_from\":\"m3u8\",\"vod_play_url\":\"第1集$http://127.0.0.1/7.m3u8\"}]}"
                        : request.getPath().equals("/xml?ac=videolist&ids=9")
                        ? "<rss><list><video><name>电影九</name><year></year><state></state><dl><dd flag=\"m\">第1集$http://127.0.0.1/9.mp4</dd></dl></video></list></rss>" : "{}");
            }
        });
        ActivityUtils.putString("api_url", server.url("/config").toString());
        Intent intent = new Intent().putExtra("id", "7").putExtra("sourceKey", "s1");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // The detail loads asynchronously, so the name field stays empty until the answer is
        // bound.
        AppHost.waitFor(() -> !text(detail, R.id.tvName).isEmpty());
        assertEquals("电影七", text(detail, R.id.tvName));
        assertEquals("第1集$http://127.0.0.1/7.m3u8", text(detail, R.id.tvPlayUrl));
        detail.findViewById(R.id.tvDes).performClick();
        TextViewDialog dialog = (TextViewDialog) ShadowDialog.getLatestDialog();
        assertEquals("很长的简介", ((TextView) dialog.findViewById(R.id.fullText)).getText().toString());
        DetailActivity fromXml = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("id", "9").putExtra("sourceKey", "x0")).setup().get();
        AppHost.waitFor(() -> !text(fromXml, R.id.tvName).isEmpty());
        assertEquals("第1集$http://127.0.0.1/9.mp4", text(fromXml, R.id.tvPlayUrl));

        intent = new Intent().putExtra("id", "8").putExtra("sourceKey", "s1").putExtra("name", "电影八");
        DetailActivity failed = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // Item 8 gets the empty answer, so the screen shows the load-failed name and a search of
        // the sources opens its progress dialog.
        AppHost.waitFor(() -> text(failed, R.id.tvName).equals("加载失败"));
        assertTrue(SourceSearchManager.getInstance().getReporter().progressDialog.isShowing());
        AppHost.waitFor(() -> server.getRequestCount() > 3);
        // The three earlier requests are skipped; item 8's detail request follows, then a search
        // by its passed name in the wd parameter.
        for (int i = 0; i < 3; i++) server.takeRequest();
        assertEquals("/api?ac=detail&ids=8", server.takeRequest().getPath());
        assertEquals("电影八", server.takeRequest().getRequestUrl().queryParameter("wd"));
        // a search that found nothing is released when the next failing item searches on its own screen
        Activity again = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // Polls until the progress dialog's context wraps the new screen, meaning the reporter
        // moved its dialog from the failed screen to this one.
        AppHost.waitFor(() -> SourceSearchManager.getInstance().getReporter().progressDialog.getContext() instanceof ContextWrapper w && w.getBaseContext() == again);
        server.shutdown();
    }
}
