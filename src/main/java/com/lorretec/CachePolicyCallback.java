package com.lorretec;

/**
 * The request under the default cache policy (0): it asks the server whether the answer kept
 * for it changed, and delivers its outcome to the callback on the main thread.
 */
public final class CachePolicyCallback extends HttpRequest {
    public final int policyType = 0;
    public final CacheEntry cacheEntry;
    public final ResponseCallback callback;

    public CachePolicyCallback(OkGoRequest baseRequest, ResponseCallback callback) {
        super(baseRequest);
        this.callback = callback;
        // Read at construction, so the validators below are on the request before start sends it.
        cacheEntry = CACHE.get(baseRequest.getCacheKey());
        if (cacheEntry != null && cacheEntry.getHeaders() != null) {
            String eTag = cacheEntry.getHeaders().get("ETag");
            String lastModified = cacheEntry.getHeaders().get("Last-Modified");
            // Each validator is added only when the kept headers carry it; with neither, the
            // request is unconditional.
            if (eTag != null) {
                baseRequest.header("If-None-Match", eTag);
            }
            if (lastModified != null) {
                baseRequest.header("If-Modified-Since", lastModified);
            }
        }
    }

    public void start() {
        rawCall = baseRequest.getRawCall();
        rawCall.enqueue(new RetryCallback(this));
    }

    public void onSuccess(HttpResult result) {
        // Both outcomes reach the callback on the main thread.
        runOnUiThread(new CachePolicyRunnable(this, result, 1));
    }

    public void onError(HttpResult result) {
        runOnUiThread(new CachePolicyRunnable(this, result, 2));
    }
}
