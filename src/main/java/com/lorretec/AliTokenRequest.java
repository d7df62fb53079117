package com.lorretec;

import android.text.TextUtils;

import com.google.gson.JsonObject;

/** Asks the token service (its address in the "ali_token_url" setting) to refresh the stored Ali token. */
public final class AliTokenRequest {
    private AliTokenRequest() {
    }

    /** One refresh at a time; AliTokenCallback stores the answer and clears the flag. */
    public static void refresh() {
        String url = ActivityUtils.getString("ali_token_url", "");
        // A refresh already in flight, or no service address, makes this call do nothing.
        if (CommonUtils.tokenRefreshing || TextUtils.isEmpty(url)) {
            return;
        }
        // Set before the request is sent, so a call made while it is in flight returns early.
        CommonUtils.tokenRefreshing = true;
        JsonObject body = new JsonObject();
        // The body is {"refresh_token": stored token}; an unset token is sent as "".
        body.addProperty("refresh_token", ActivityUtils.getString("ali_token", ""));
        new OkGoRequest(url).upJson(body.toString()).tag("ali_token").execute(new AliTokenCallback());
    }
}
