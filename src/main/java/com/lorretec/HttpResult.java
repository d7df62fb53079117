/*
 * Carries one request outcome to the callbacks. success sets the body and the raw response; error
 * sets the exception and the raw response, leaving the body null.
 */
package com.lorretec;

import okhttp3.Call;
import okhttp3.Response;

/** One outcome of a request: the converted body, or the exception. */
public final class HttpResult {
    public Object body;
    public Throwable exception;
    public Response rawResponse;

    public static HttpResult success(Object body, Call call, Response response) {
        HttpResult result = new HttpResult();
        result.body = body;
        result.rawResponse = response;
        return result;
    }

    /**
     * A result counts as an error here when exception is set; body stays null.
     */
    public static HttpResult error(Call call, Response response, Throwable exception) {
        HttpResult result = new HttpResult();
        result.exception = exception;
        result.rawResponse = response;
        return result;
    }
}
