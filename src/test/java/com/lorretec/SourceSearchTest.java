/*
 * Runs a full source search against one mock server that plays the config endpoint, the spider
 * jar, an XML source and JSON sources. search() installs the dispatcher, points the stored API URL
 * at /config and loads the config. It then searches for movie name and waits for the expected
 * request and result counts. Sites must be added with site() before search runs, because the
 * config answer is built from the sites string when it is requested.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.github.tvbox.osc.AppHost;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SourceSearchTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Request paths are added from the server's thread while the test reads them, hence the
     * copy-on-write list.
     */
    private final List<String> paths = new CopyOnWriteArrayList<>();
    /**
     * Comma-joined JSON site objects, spliced into the config answer.
     */
    private String sites = "";

    /**
     * Spider for the type-3 site, named by class in its api; it answers any key with one item,
     * id-s3, named after the key.
     */
    public static class TestSpider extends Spider {
        @Override
        public String searchContent(String key, boolean quick) {
            return "{\"list\":[{\"vod_id\":\"id-s3\",\"vod_name\":\"" + key + "\"}]}";
        }
    }

    private void site(String key, int type, String api) {
        sites += (sites.isEmpty() ? "" : ",") + "{\"key\":\"" + key + "\",\"name\":\"" + key + "\",\"type\":" + type + ",\"api\":\"" + api + "\"}";
    }

    private SourceSearchManager search(boolean autoChange) throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                paths.add(path);
                // The k parameter picks the id, so JSON source k answers id-k under MOVIE NAME,
                // next to an item named Other.
                String key = path.replaceAll(".*k=(\\w+).*", "$1");
                String body = "{\"list\":[{\"vod_id\":\"x\",\"vod_name\":\"Other\"},{\"vod_id\":\"id-" + key + "\",\"vod_name\":\"MOVIE NAME\"}]}";
                // The spider entry carries the md5 of jar, the jar's body, only when autoChange is
                // true; otherwise it carries the md5 of stale, which does not match.
                if (path.startsWith("/config")) body = "{\"spider\":\"" + server.url("/s.jar") + ";md5;" + HashUtils.md5(autoChange ? "jar" : "stale") + "\",\"sites\":[" + sites + "]}";
                if (path.startsWith("/s.jar")) body = "jar";
                // The XML source gives a name with a double space, along with empty and unknown
                // tags.
                if (path.startsWith("/xml")) body = "<rss><list page=\"1\"><video><id>id-s0</id><name>Movie  name</name><year></year><state></state><x/></video></list></rss>";
                // the jar answers slowly, as on a real network
                return new MockResponse().setBody(body).setHeadersDelay(path.startsWith("/s.jar") ? 1500 : 0, TimeUnit.MILLISECONDS);
            }
        });
        // Stored before loadConfig, so that call fetches from this server.
        ActivityUtils.putString("api_url", server.url("/config").toString());
        ActivityUtils.putBoolean("isAutoChangeSource", autoChange);
        JarLoaderTest.Recorder loaded = new JarLoaderTest.Recorder();
        SiteRegistry.get().loadConfig(loaded);
        HttpRequestTest.await(loaded.events, 1);
        // a stale md5 loads no jar, yet the list is loaded
        assertEquals("[loaded]", loaded.events.toString());
        SourceSearchManager manager = SourceSearchManager.getInstance();
        manager.search("movie name");
        assertTrue(manager.getReporter().progressDialog.isShowing());
        // With auto change, the config, the jar, the XML source and two JSON sources make five
        // requests, and four sources answer, s3 through the spider class. Without it, the config,
        // the jar and six JSON sources make eight requests, and five sources end in the map.
        HttpRequestTest.await(paths, autoChange ? 5 : 8);
        AppHost.waitFor(() -> manager.getVideoMap().size() == (autoChange ? 4 : 5));
        return manager;
    }

    @Before
    public void setUp() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void eachSourceTypeIsAskedAndTheFirstMatchOpened() throws Exception {
        Activity activity = AppHost.start("PushActivity");
        String url = server.url("/").toString();
        site("s0", 0, url + "xml");
        site("s1", 1, url + "json?k=s1");
        site("s3", 3, TestSpider.class.getName());
        site("s4", 4, url + "json?k=s4");
        SourceSearchManager manager = search(true);
        // Each type builds its query differently: type 0 adds only wd, type 1 adds ac=detail, and
        // type 4 also adds quick=false.
        assertTrue(paths.contains("/xml?wd=movie%20name"));
        assertTrue(paths.contains("/json?k=s1&wd=movie%20name&ac=detail"));
        assertTrue(paths.contains("/json?k=s4&wd=movie%20name&ac=detail&quick=false"));
        assertEquals("[s0, s1, s3, s4]", new java.util.TreeSet<>(manager.getVideoMap().keySet()).toString());
        // The detail screen is started from the main looper; its intent carries the source key,
        // the id that source answered and the name from its video entry, and by then the static
        // instance is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName().endsWith("DetailActivity"));
        assertEquals("id-" + intent.getStringExtra("sourceKey"), intent.getStringExtra("id"));
        assertEquals(((com.github.tvbox.osc.bean.Movie.Video) manager.getVideoMap().get(intent.getStringExtra("sourceKey"))).name, intent.getStringExtra("name"));
        assertNull(SourceSearchManager.instance);
    }

    @Test
    public void withoutAutoChangeTheSearchIsReleasedKeepingFiveSources() throws Exception {
        AppHost.start("PushActivity");
        for (int i = 1; i <= 6; i++) site("k" + i, 1, server.url("/json?k=k" + i).toString());
        SourceSearchManager manager = search(false);
        // Without auto change, the instance is released and the progress dialog is closed once the
        // search settles.
        assertNull(SourceSearchManager.instance);
        assertFalse(manager.getReporter().progressDialog.isShowing());
        assertEquals(5, manager.getVideoMap().size());
    }
}
