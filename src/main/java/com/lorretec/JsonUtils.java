package com.lorretec;

import com.google.gson.Gson;

public final class JsonUtils {
    private JsonUtils() {
    }

    /** The object the JSON text holds, null when it doesn't parse. */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            // A new Gson each call. The JSON literal null also gives null.
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }
}
