/*
 * Holds one shared WebDAV client built on the default HTTP client, and a lazily built backup
 * loading dialog. restoreWebDavSession reads the saved account JSON, applies its name and pwd as
 * credentials, and posts a WebDavTask with the url to the main handler.
 */
package com.lorretec;

import com.thegrizzlylabs.sardineandroid.impl.OkHttpSardine;

import java.io.File;

import org.json.JSONObject;

public final class WebDavHelper {
    public static final OkHttpSardine sardine;
    public static final Lazy dialogLazy;
    public static File webDavDir;

    static {
        sardine = new OkHttpSardine(HttpClients.defaultClient);

        dialogLazy = Intrinsics.lazy(LoadingDialogFactory.INSTANCE);
    }

    public static void restoreWebDavSession(final Boolean showHint) {
        try {
            String cache = ActivityUtils.getString("WEB_DAV_ACCOUNT", "");
            if (cache != null && cache.length() != 0) {
                JSONObject jSONObject = new JSONObject(cache);
                // optString gives "" for a missing key, so a partial account still sets
                // credentials.
                String name = jSONObject.optString("name");
                String url = jSONObject.optString("url");
                String pwd = jSONObject.optString("pwd");

                sardine.setCredentials(name, pwd);
                MainHandlerHolder.post(new WebDavTask(url, showHint, 2));
            } else if (Intrinsics.areEqual(showHint, Boolean.TRUE)) {
                ToastHelper.show("请手机影视仓扫码登录webDav");
            }
        } catch (Throwable t) {
            // Any failure, such as malformed account JSON, is rethrown unchecked to the caller.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
