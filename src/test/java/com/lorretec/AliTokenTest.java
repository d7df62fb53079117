/*
 * Tests the token refresh against a local mock server with four answers: a new token, an empty
 * body, 401 and 500. Each refresh sets CommonUtils.tokenRefreshing. The helper then polls until
 * the flag drops while idling the main looper, and returns the last toast.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AliTokenTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private String refresh(MockResponse answer) throws Exception {
        server.enqueue(answer);
        AliTokenRequest.refresh();
        assertTrue(CommonUtils.tokenRefreshing);
        // Polls at most 500 times with 10 ms sleeps, about five seconds, idling the looper each
        // round so work posted to the main thread runs.
        for (int i = 0; i < 500 && CommonUtils.tokenRefreshing; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void refreshStoresTheTokenOrClearsIt() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        ActivityUtils.putString("ali_token_url", server.url("/token").toString());
        ActivityUtils.putString("ali_token", "old");
        List<Object> events = new ArrayList<>();
        EventDispatcher.getDefault().register(RefreshEvent.class, events::add, false);

        assertEquals("token已刷新", refresh(new MockResponse().setBody("{\"refresh_token\":\"new\",\"user_id\":\"u1\"}")));
        assertTrue(server.takeRequest().getBody().readUtf8().contains("\"old\""));
        assertEquals("new", ActivityUtils.getString("ali_token", ""));
        assertTrue(ActivityUtils.getString("ali_user_bean", "").contains("u1"));
        // The request body carries the old token; only the successful refresh posts a
        // RefreshEvent, of type 26, and the last assert confirms one event in total.
        assertEquals(26, ((RefreshEvent) events.get(0)).type);

        assertEquals("没有获取到最新的tk", refresh(new MockResponse().setBody("{}")));
        // An answer without a token clears both the token and the user bean to empty strings,
        // since the "x" defaults are not returned.
        assertEquals("", ActivityUtils.getString("ali_token", "x") + ActivityUtils.getString("ali_user_bean", "x"));

        ActivityUtils.putString("ali_token", "old");
        assertEquals("token错误，请重新输入", refresh(new MockResponse().setResponseCode(401)));
        assertEquals("", ActivityUtils.getString("ali_token", "x"));

        ActivityUtils.putString("ali_token", "old");
        // A 500 clears the refresh flag but keeps the old token and posts no event.
        refresh(new MockResponse().setResponseCode(500));
        assertFalse(CommonUtils.tokenRefreshing);
        assertEquals("old", ActivityUtils.getString("ali_token", ""));
        assertEquals(1, events.size());
    }
}
