/*
 * One OkHttpClient shared across the app, with 10-second connect, read and write timeouts; the
 * WebDAV listing builds on it.
 */
package com.lorretec;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** The app's shared okhttp client. */
public final class HttpClients {
    public static OkHttpClient defaultClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build();

    private HttpClients() {
    }
}
