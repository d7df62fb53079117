package com.lorretec;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** One request to build and run: a GET with query params, or a POST of JSON text. */
public class OkGoRequest {
    private final String url;
    private final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    private final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    private Object tag;
    private String json;
    /**
     * Starts at 3 and nothing here changes it, so getRetryCount always reports 3.
     */
    private int retryCount = 3;
    /**
     * Null until execute() sets it.
     */
    private ResponseCallback converter;

    public OkGoRequest(String url) {
        this.url = url;
    }

    /** A null key adds nothing; a key given again replaces its value. */
    public OkGoRequest params(String key, String value, boolean... isReplace) {
        if (key != null) {
            params.put(key, value);
        }
        return this;
    }

    public OkGoRequest header(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public OkGoRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public OkGoRequest upJson(String json) {
        this.json = json;
        return this;
    }

    /** Runs the request; the callback converts the answer and hears the outcome. */
    public void execute(ResponseCallback callback) {
        // Stored before the run starts, so getConverter already answers once the run is under way.
        converter = callback;
        new CachePolicyCallback(this, callback).start();
    }

    public int getRetryCount() {
        return retryCount;
    }

    public ResponseCallback getConverter() {
        return converter;
    }

    /** The address with its params: the key its answer is kept under. */
    public String getCacheKey() {
        // HttpUrl.get throws IllegalArgumentException for an address that is not http or https.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Params go in insertion order: the same params in another order give a different
            // cache key.
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }

    /** A fresh okhttp call: a call runs only once. */
    public Call getRawCall() {
        // The params go into the address for a POST too.
        Request.Builder builder = new Request.Builder().url(getCacheKey()).tag(tag);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // header() replaces any value the builder already has for that name.
            builder.header(header.getKey(), header.getValue());
        }
        if (json != null) {
            // Any JSON makes this a POST; without it the request stays a GET.
            builder.post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8")));
        }
        return HttpClients.defaultClient.newCall(builder.build());
    }
}
