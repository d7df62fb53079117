package com.lorretec;

import okhttp3.Response;

/** Converts a request's answer (on okhttp's thread) and hears its outcome (on the main thread). */
public abstract class ResponseCallback {
    /** The body as text unless a callback reads it otherwise. */
    public Object parseResponse(Response response) throws Throwable {
        // string() reads the body and closes it; a body can be read only once.
        return response.body().string();
    }

    /** The answer kept from an earlier request (a 304); taken as a success unless overridden. */
    public void onStart(HttpResult result) {
        // An override that doesn't call this leaves onSuccess unheard for a kept answer.
        onSuccess(result);
    }

    public void onSuccess(HttpResult result) {
    }

    public void onError(HttpResult result) {
    }
}
