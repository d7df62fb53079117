package com.github.tvbox.osc.ui;

import static org.junit.Assert.*;
import android.view.*;
import com.github.tvbox.osc.*;
import com.github.tvbox.osc.ui.activity.*;
import com.lorretec.*;
import java.util.*;
import okhttp3.mockwebserver.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Test
    public void storedHistoryShowsAndClears() throws Exception {
        ActivityUtils.putObject(List.of("甲", "乙"), "SEARCH_HISTORY");
        SearchActivity activity = (SearchActivity) AppHost.start("SearchActivity");
        View history = activity.findViewById(R.id.historyList);
        assertEquals(List.of("甲", "乙"), Ui.texts(history));
        activity.findViewById(R.id.clearHistory).performClick();
        assertFalse(ActivityUtils.fastKV.contains("SEARCH_HISTORY"));
        assertTrue(Ui.texts(history).isEmpty());
    }

    private static String page(MockWebServer server) throws InterruptedException {
        return server.takeRequest().getRequestUrl().queryParameter("page");
    }

    @Test
    public void panelSearchesPageByPageAndRetriesAFailedPage() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("[{\"name\":\"a.srt\",\"isZip\":false},{\"name\":\"b.zip\",\"isZip\":true}]"));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("[]"));
        ActivityUtils.putString("subtitle_api", server.url("/subtitle").toString());
        SearchActivity activity = (SearchActivity) AppHost.start("SearchActivity");
        SearchPanel panel = activity.findViewById(R.id.searchPanel);
        View results = activity.findViewById(R.id.resultList);
        View search = activity.findViewById(R.id.searchButton);

        panel.searchInput.setText("  ");
        search.performClick();
        assertTrue(Ui.texts(results).isEmpty());
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());

        panel.searchInput.setText("电影");
        search.performClick();
        assertEquals(View.VISIBLE, panel.loadingView.getVisibility());
        assertEquals("/subtitle?keyword=%E7%94%B5%E5%BD%B1&page=1", server.takeRequest().getPath());
        AppHost.waitFor(() -> Ui.texts(results).contains("b.zip"));
        assertEquals(List.of("a.srt", "文件", "b.zip", "压缩包"), Ui.texts(results).subList(0, 4));
        assertEquals(View.GONE, panel.loadingView.getVisibility());
        assertEquals(List.of("电影"), Ui.texts(activity.findViewById(R.id.historyList)));

        assertEquals("2", page(server));
        AppHost.waitFor(() -> Ui.texts(results).contains("加载失败，点击重试"));
        Ui.row(results, 2).performClick();
        Ui.texts(results);
        assertEquals("2", page(server));
        AppHost.waitFor(() -> Ui.texts(results).contains("没有更多了"));
        server.shutdown();
    }
}
