package com.github.tvbox.osc.util.js;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class JsUtil {
    private JsUtil() {
    }

    /** Base64 text (standard or URL-safe alphabet) to its UTF-8 string; "" when it isn't Base64. */
    public static String decodeBase64(String text) {
        try {
            // Mapping '+' and '/' to '-' and '_' lets one URL-safe decode take both alphabets:
            // "a+b/" is decoded as "a-b_".
            String urlSafe = text.trim().replace('+', '-').replace('/', '_');
            return new String(Base64.decode(urlSafe, Base64.URL_SAFE | Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
