package com.github.tvbox.osc.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.github.tvbox.osc.AppHost;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.PushActivity;
import com.lorretec.ActivityUtils;
import com.lorretec.TextViewDialog;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PushDetailTest {
    @Test
    public void pushOpensTheClipboardAddressInDetail() throws Exception {
        PushActivity push = (PushActivity) AppHost.start("PushActivity");
        push.findViewById(R.id.btnPush).performClick();
        assertNull(shadowOf(push).getNextStartedActivity());

        ClipboardManager clipboard = (ClipboardManager) push.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("url", "  http://127.0.0.1/v.mp4 \n"));
        push.findViewById(R.id.btnPush).performClick();
        Intent intent = shadowOf(push).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1/v.mp4", intent.getStringExtra("id"));
        assertEquals("push_agent", intent.getStringExtra("sourceKey"));
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals("http://127.0.0.1/v.mp4", ((TextView) detail.findViewById(R.id.tvPlayUrl)).getText().toString());
    }

    @Test
    public void detailAsksTheItemsSourceAndOpensItsLongText() throws Exception {
        MockWebServer server = new MockWebServer();
        String api = server.url("/api").toString();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/config")) {
                    return new MockResponse().setBody("{\"sites\":[{\"key\":\"s1\",\"name\":\"S\",\"api\":\"" + api + "\",\"type\":1}]}");
                }
                if ("7".equals(request.getRequestUrl().queryParameter("ids")) && "detail".equals(request.getRequestUrl().queryParameter("ac"))) {
                    return new MockResponse().setBody("{\"list\":[{\"vod_id\":\"7\",\"vod_name\":\"电影七\",\"vod_content\":\"很长的简介\",\"vod_play_from\":\"m3u8\",\"vod_play_url\":\"第1集$http://127.0.0.1/7.m3u8\"}]}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        ActivityUtils.putString("api_url", server.url("/config").toString());
        Intent intent = new Intent().putExtra("id", "7").putExtra("sourceKey", "s1");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        TextView name = detail.findViewById(R.id.tvName);
        AppHost.waitFor(() -> name.getText().length() > 0);
        assertEquals("电影七", name.getText().toString());
        assertEquals("第1集$http://127.0.0.1/7.m3u8", ((TextView) detail.findViewById(R.id.tvPlayUrl)).getText().toString());
        detail.findViewById(R.id.tvDes).performClick();
        ShadowLooper.idleMainLooper();
        TextViewDialog dialog = (TextViewDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("很长的简介", ((TextView) dialog.findViewById(R.id.fullText)).getText().toString());
        server.shutdown();
    }
}
