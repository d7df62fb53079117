package com.github.tvbox.osc.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.*;
import android.widget.*;
import com.github.tvbox.osc.*;
import com.github.tvbox.osc.ui.activity.*;
import com.lorretec.*;
import okhttp3.mockwebserver.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class PushDetailTest {
    private static String text(DetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void pushOpensTheClipboardAddressInDetail() throws Exception {
        android.app.Activity push = AppHost.start("PushActivity");
        push.findViewById(R.id.btnPush).performClick();
        assertNull(shadowOf(push).getNextStartedActivity());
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
        String api = server.url("/api").toString();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(request.getPath().startsWith("/config")
                        ? "{\"sites\":[{\"key\":\"s1\",\"api\":\"" + api + "\",\"type\":1}]}"
                        : request.getPath().equals("/api?ac=detail&ids=7")
                        ? "{\"list\":[{\"vod_name\":\"电影七\",\"vod_content\":\"很长的简介\",\"vod_play_from\":\"m3u8\",\"vod_play_url\":\"第1集$http://127.0.0.1/7.m3u8\"}]}" : "{}");
            }
        });
        ActivityUtils.putString("api_url", server.url("/config").toString());
        Intent intent = new Intent().putExtra("id", "7").putExtra("sourceKey", "s1");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        AppHost.waitFor(() -> !text(detail, R.id.tvName).isEmpty());
        assertEquals("电影七", text(detail, R.id.tvName));
        assertEquals("第1集$http://127.0.0.1/7.m3u8", text(detail, R.id.tvPlayUrl));
        detail.findViewById(R.id.tvDes).performClick();
        TextViewDialog dialog = (TextViewDialog) ShadowDialog.getLatestDialog();
        assertEquals("很长的简介", ((TextView) dialog.findViewById(R.id.fullText)).getText().toString());

        intent = new Intent().putExtra("id", "8").putExtra("sourceKey", "s1").putExtra("name", "电影八");
        DetailActivity failed = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        AppHost.waitFor(() -> text(failed, R.id.tvName).equals("加载失败"));
        assertTrue(SourceSearchManager.getInstance().getReporter().progressDialog.isShowing());
        AppHost.waitFor(() -> server.getRequestCount() > 3);
        server.takeRequest();
        server.takeRequest();
        assertEquals("/api?ac=detail&ids=8", server.takeRequest().getPath());
        assertEquals("电影八", server.takeRequest().getRequestUrl().queryParameter("wd"));
        server.shutdown();
    }
}
