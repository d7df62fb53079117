/*
 * Drives the jar loader against a mock server, queuing five answers that the five load calls
 * consume in order. The served text is a prefix followed by the Base64 of the jar bytes. The
 * loader writes the decoded bytes to a file in the app cache, named by the md5 of the URL.
 * Recorder turns success into loaded and keeps each error message as given.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JarLoaderTest {
    private final MockWebServer server = new MockWebServer();

    static class Recorder implements LoadCallback {
        final List<String> events = new ArrayList<>();

        @Override
        public void success() {
            events.add("loaded");
        }

        @Override
        public void error(String msg) {
            events.add(msg);
        }
    }

    private List<String> load(String url, String md5) throws Exception {
        Recorder recorder = new Recorder();
        new JarLoader().loadJar(url, md5, recorder);
        HttpRequestTest.await(recorder.events, 1);
        return recorder.events;
    }

    @Test
    public void encodedJarIsWrittenAndLoadedOnMatchingMd5OrFromTheCachedFile() throws Exception {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        String jar = "PK jar bytes";
        // Only the part after the prefix is Base64; the file check below expects exactly the
        // decoded jar text.
        String encoded = "noise ABCDEFGH**" + Base64.getEncoder().encodeToString(jar.getBytes(StandardCharsets.UTF_8));
        server.enqueue(new MockResponse().setBody(encoded));
        server.enqueue(new MockResponse().setBody(encoded));
        server.enqueue(new MockResponse().setResponseCode(304));
        server.enqueue(new MockResponse().setResponseCode(304));
        server.enqueue(new MockResponse().setResponseCode(404));
        String url = server.url("/spider.txt").toString();
        // Where the loader keeps the jar: the csp folder of the cache dir, under the md5 of the
        // URL.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "csp/" + HashUtils.md5(url) + ".jar");

        assertEquals("[loaded]", load(url, HashUtils.md5(jar)).toString());
        assertEquals(jar, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // The same body under a non-matching md5 gives an error message instead of loading.
        assertEquals("[jar未加载]", load(url, "0123").toString());
        // A 304 with an empty md5 loads from the file written earlier; once that file is deleted,
        // the same 304 reports a different error.
        assertEquals("[loaded]", load(url, "").toString());
        assertTrue(file.delete());
        assertEquals("[jar不存在]", load(url, "").toString());
        // A 404 surfaces as a message beginning with network error.
        assertTrue(load(server.url("/gone.jar").toString(), "").get(0).startsWith("network error"));
        server.shutdown();
    }
}
