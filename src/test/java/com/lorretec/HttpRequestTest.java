/*
 * Sends requests to a local mock server and records each callback as a string, covering
 * conversion, the response cache, 304 handling, error mapping, timeout retries and cancellation.
 * setUp clears the shared static cache before each test. tearDown restores the default client that
 * the timeout test swaps out.
 */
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
    /**
     * Captured before any test changes it, so tearDown can put back the original static client.
     */
    private final OkHttpClient client = HttpClients.defaultClient;

    /**
     * Each callback appends one string: onStart prefixes cached, onSuccess adds saved when the
     * static cache already holds an entry by then, and onError keeps the exception's simple class
     * name.
     */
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

    /**
     * Up to 500 rounds of 10 ms, about five seconds, idling the main looper each round so
     * callbacks posted there run; it returns without failing if the count is never reached.
     */
    static void await(List<?> events, int count) throws InterruptedException {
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

    private String get(String path, MockResponse answer) throws Exception {
        server.enqueue(answer);
        Recorder recorder = new Recorder();
        // The second params call has a null key; the path assert below shows only wd=x reaches the
        // server.
        new OkGoRequest(server.url(path).toString()).params("wd", "x").params(null, "y").execute(recorder);
        await(recorder.events, 1);
        return recorder.events.toString();
    }

    @Test
    public void answersAreConvertedSavedAndServedOn304() throws Exception {
        // A 200 body is converted and already cached when onSuccess runs. A later 304 on the same
        // path first yields onStart with the cached converted body, while a 304 for /b, which has
        // no cache entry, ends in CacheMissException. Both 404 and 503 map to NetworkException.
        assertEquals("[converted body saved]", get("/a", new MockResponse().setBody("body")));
        assertEquals("/a?wd=x", server.takeRequest().getPath());
        assertEquals("[cached converted body]", get("/a", new MockResponse().setResponseCode(304)));
        assertEquals("[CacheMissException]", get("/b", new MockResponse().setResponseCode(304)));
        assertEquals("[NetworkException]", get("/c", new MockResponse().setResponseCode(404).setBody("x")));
        assertEquals("[NetworkException]", get("/d", new MockResponse().setResponseCode(503).setBody("x")));
    }

    @Test
    public void timeoutsAreRetriedThenReportedAndCancelledCallsReportNothing() throws Exception {
        // A 200 ms read timeout with five silent answers queued: the request is sent four times
        // before the timeout is reported, so one queued answer is left over.
        HttpClients.defaultClient = client.newBuilder().readTimeout(200, TimeUnit.MILLISECONDS).build();
        for (int i = 0; i < 4; i++) server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE));
        assertEquals("[SocketTimeoutException]", get("/slow", new MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE)));
        assertEquals(4, server.getRequestCount());
        HttpClients.defaultClient = client;
        Recorder recorder = new Recorder();
        // A call cancelled through the dispatcher after 200 ms must produce no callback at all,
        // even after await's full wait.
        new OkGoRequest(server.url("/slow").toString()).execute(recorder);
        Thread.sleep(200);
        HttpClients.defaultClient.dispatcher().cancelAll();
        await(recorder.events, 1);
        assertEquals("[]", recorder.events.toString());
    }
}
