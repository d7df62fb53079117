package com.github.tvbox.osc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.tvbox.osc.AppHost;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.SearchActivity;
import com.lorretec.ActivityUtils;
import com.lorretec.SearchPanel;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private static List<String> texts(View view) {
        ShadowLooper.idleMainLooper();
        return AppHost.texts(view, new ArrayList<>());
    }

    @Test
    public void storedHistoryShowsAndClears() throws Exception {
        ActivityUtils.putObject(List.of("甲", "乙"), "SEARCH_HISTORY");
        SearchActivity activity = (SearchActivity) AppHost.start("SearchActivity");
        View history = activity.findViewById(R.id.historyList);
        assertTrue(texts(history).containsAll(List.of("甲", "乙")));
        activity.findViewById(R.id.clearHistory).performClick();
        assertFalse(ActivityUtils.fastKV.contains("SEARCH_HISTORY"));
        assertTrue(texts(history).isEmpty());
    }

    @Test
    public void panelSearchesPageByPageAndRetriesAFailedPage() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("[{\"name\":\"a.srt\",\"url\":\"/a\",\"isZip\":false},{\"name\":\"b.zip\",\"url\":\"/b\",\"isZip\":true}]"));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("[]"));
        ActivityUtils.putString("subtitle_api", server.url("/subtitle").toString());
        SearchActivity activity = (SearchActivity) AppHost.start("SearchActivity");
        SearchPanel panel = activity.findViewById(R.id.searchPanel);
        RecyclerView results = activity.findViewById(R.id.resultList);

        panel.searchInput.setText("  ");
        activity.findViewById(R.id.searchButton).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        panel.searchInput.setText("电影");
        activity.findViewById(R.id.searchButton).performClick();
        assertEquals(View.VISIBLE, panel.loadingView.getVisibility());
        RecordedRequest first = server.takeRequest();
        assertEquals("电影", first.getRequestUrl().queryParameter("keyword"));
        assertEquals("1", first.getRequestUrl().queryParameter("page"));
        AppHost.waitFor(() -> texts(results).contains("b.zip"));
        assertTrue(texts(results).containsAll(List.of("a.srt", "文件", "b.zip", "压缩包")));
        assertEquals(View.GONE, panel.loadingView.getVisibility());
        assertTrue(texts(activity.findViewById(R.id.historyList)).contains("电影"));

        assertEquals("2", server.takeRequest().getRequestUrl().queryParameter("page"));
        AppHost.waitFor(() -> texts(results).contains("加载失败，点击重试"));
        results.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2", server.takeRequest().getRequestUrl().queryParameter("page"));
        AppHost.waitFor(() -> texts(results).contains("没有更多了"));
        assertEquals(3, server.getRequestCount());
        server.shutdown();
    }
}
