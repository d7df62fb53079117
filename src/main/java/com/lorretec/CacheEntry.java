package com.lorretec;

import okhttp3.Headers;

/** A converted answer kept under its request's cache key, with the headers it came with. */
public final class CacheEntry {
    private final Object data;
    private final Headers headers;

    /**
     * headers may be null; then no conditional headers go on the next request.
     */
    public CacheEntry(Object data, Headers headers) {
        this.data = data;
        this.headers = headers;
    }

    public Object getData() {
        return data;
    }

    public Headers getHeaders() {
        return headers;
    }
}
