/*
 * Base of a request in flight: it holds the OkGo request, the okhttp call and a retry count.
 * Subclasses post their outcomes to the main thread through runOnUiThread and keep answers in the
 * static CACHE, which every request shares.
 */
package com.lorretec;

import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Headers;

/** A running request: its call, its retries, and the answers kept by cache key. */
public abstract class HttpRequest {
    static final ConcurrentHashMap<String, CacheEntry> CACHE = new ConcurrentHashMap<>();
    public final OkGoRequest baseRequest;
    public volatile Call rawCall;
    public int currentRetryCount;

    protected HttpRequest(OkGoRequest baseRequest) {
        this.baseRequest = baseRequest;
    }

    public static void runOnUiThread(Runnable runnable) {
        MainHandlerHolder.post(runnable);
    }

    public static void saveCache(HttpRequest request, Headers headers, Object body) {
        // A later answer for the same cache key replaces the earlier one.
        CACHE.put(request.baseRequest.getCacheKey(), new CacheEntry(body, headers));
    }
}
