package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
    private final MockWebServer server = new MockWebServer();
    private final OkHttpClient client = HttpClients.defaultClient;

    static class Recorder extends ResponseCallback {
        final List<String> events = new ArrayList<>();

        @Override
        public Object parseResponse(Response response) throws Throwable {
            return "converted " + response.body().string();
        }

        @Override
        public void onStart(HttpResult result) {
            events.add("cached " + result.body);
        }

        @Override
        public void onSuccess(HttpResult result) {
            events.add(result.body + (HttpRequest.CACHE.isEmpty() ? "" : " saved"));
        }

        @Override
        public void onError(HttpResult result) {
            events.add(result.exception.getClass().getSimpleName());
        }
    }

    static void await(List<String> events, int count) throws InterruptedException {
        for (int i = 0; i < 500 && events.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Before
    public void setUp() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        HttpRequest.CACHE.clear();
    }

    @After
    public void tearDown() throws Exception {
        HttpClients.defaultClient = client;
        server.shutdown();
    }

    private Recorder get(String path) {
        Recorder recorder = new Recorder();
        new OkGoRequest(server.url(path).toString()).params("wd", "x").params(null, "y").execute(recorder);
        return recorder;
    }

    @Test
    public void answersAreConvertedSavedAndA304IsAnsweredFromTheSavedOne() throws Exception {
        server.enqueue(new MockResponse().setBody("body"));
        server.enqueue(new MockResponse().setResponseCode(304));
        server.enqueue(new MockResponse().setResponseCode(304));
        Recorder first = get("/a");
        await(first.events, 1);
        assertEquals("/a?wd=x", server.takeRequest().getPath());
        Recorder again = get("/a");
        await(again.events, 1);
        Recorder other = get("/b");
        await(other.events, 1);
        assertEquals("[converted body saved]", first.events.toString());
        assertEquals("[cached converted body]", again.events.toString());
        assertEquals("[CacheMissException]", other.events.toString());
    }

    @Test
    public void notFoundAndServerErrorsAreNetworkErrors() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("missing"));
        server.enqueue(new MockResponse().setResponseCode(503).setBody("down"));
        Recorder notFound = get("/a");
        await(notFound.events, 1);
        Recorder down = get("/b");
        await(down.events, 1);
        assertEquals("[NetworkException]", notFound.events.toString());
        assertEquals("[NetworkException]", down.events.toString());
    }

    @Test
    public void aTimeoutIsRetriedWithFreshCallsThenReported() throws Exception {
        HttpClients.defaultClient = client.newBuilder().readTimeout(200, TimeUnit.MILLISECONDS).build();
        for (int i = 0; i < 5; i++) server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        Recorder recorder = get("/slow");
        await(recorder.events, 1);
        assertEquals("[SocketTimeoutException]", recorder.events.toString());
        assertEquals(4, server.getRequestCount());
    }

    @Test
    public void aCancelledCallReportsNothing() throws Exception {
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        Recorder recorder = get("/slow");
        server.takeRequest();
        HttpClients.defaultClient.dispatcher().cancelAll();
        await(recorder.events, 1);
        assertEquals("[]", recorder.events.toString());
    }
}
