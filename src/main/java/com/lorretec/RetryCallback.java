/*
 * Handles the outcome of an OkHttp call made for an HttpRequest. That request must also be a
 * CachePolicyCallback, because results are delivered through casts to it. Timeouts are retried by
 * building a fresh raw call and enqueuing this same callback again, until currentRetryCount
 * reaches the request's retry count. Responses of 404 or 500 and above become network errors.
 * Other responses are parsed, cached and passed to onSuccess, except that under policy 0 a 304 is
 * answered from the stored cache entry.
 */
package com.lorretec;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class RetryCallback implements Callback {
    public final HttpRequest request;

    public RetryCallback(HttpRequest request) {
        this.request = request;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // An OkHttp Call runs only once, so a retry needs a new raw call. With a retry count of 2,
        // up to three attempts are made.
        if ((e instanceof SocketTimeoutException) && request.currentRetryCount < request.baseRequest.getRetryCount()) {
            request.currentRetryCount++;
            HttpRequest httpRequest = request;
            httpRequest.rawCall = httpRequest.baseRequest.getRawCall();
            request.rawCall.enqueue(this);
            return;
        }
        // A canceled call reports nothing.
        if (!call.isCanceled()) {
            ((CachePolicyCallback) request).onError(HttpResult.error(call, null, e));
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        boolean z;
        int code = response.code();
        HttpRequest httpRequest = request;
        // For example, 403 and 304 pass this check, while 404 and 503 go to the network error at
        // the end.
        if (code != 404 && code < 500) {
            CachePolicyCallback policy = (CachePolicyCallback) httpRequest;
            switch (policy.policyType) {
                case 0:
                    if (response.code() == 304) {
                        CacheEntry entry = policy.cacheEntry;
                        if (entry == null) {
                            // A 304 with no stored entry is reported on the UI thread as a cache
                            // miss for the request's cache key.
                            HttpResult result = HttpResult.error(call, response, CacheMissException.NON_AND_304(policy.baseRequest.getCacheKey()));
                            HttpRequest.runOnUiThread(new CachePolicyRunnable(policy, result, 2));
                        } else {
                            HttpResult cached = HttpResult.success(entry.getData(), call, response);
                            HttpRequest.runOnUiThread(new CachePolicyRunnable(policy, cached, 3));
                        }
                        z = true;
                        break;
                    }
                default:
                    z = false;
            }
            if (z) {
                return;
            }
            try {
                Object body = httpRequest.baseRequest.getConverter().parseResponse(response);
                // The body is cached before onSuccess runs. A failure in parsing, saving or
                // onSuccess goes to onError with the response attached.
                HttpRequest.saveCache(httpRequest, response.headers(), body);
                ((CachePolicyCallback) httpRequest).onSuccess(HttpResult.success(body, call, response));
                return;
            } catch (Throwable th) {
                policy.onError(HttpResult.error(call, response, th));
                return;
            }
        }
        ((CachePolicyCallback) httpRequest).onError(HttpResult.error(call, response, NetworkException.NET_ERROR()));
    }
}
