package com.lorretec;

import android.text.TextUtils;

import com.github.tvbox.osc.bean.SourceBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The configured site list: {"spider": "<jar address>[;md5;<md5>]", "sites": [SourceBean...]},
 * fetched from the address kept in the "api_url" setting.
 */
public final class SiteRegistry {
    private static SiteRegistry instance;
    private final LinkedHashMap<String, SourceBean> sources = new LinkedHashMap<>();
    private final JarLoader jarLoader = new JarLoader();

    /**
     * Made on first call, under the class lock.
     */
    public static synchronized SiteRegistry get() {
        if (instance == null) {
            instance = new SiteRegistry();
        }
        return instance;
    }

    /** Fetches the site list, then its spider jar; the callback hears the outcome on the main thread. */
    public void loadConfig(LoadCallback callback) {
        // Read on each load, so a changed address takes effect on the next call.
        String url = ActivityUtils.getString("api_url", "");
        if (TextUtils.isEmpty(url)) {
            callback.error("没有配置地址");
            return;
        }
        new OkGoRequest(url).tag("config").execute(new ResponseCallback() {
            @Override
            public void onSuccess(HttpResult result) {
                String spider;
                try {
                    // The sources are replaced here, before the jar loads, even if the jar then
                    // fails.
                    spider = parseJson((String) result.body);
                } catch (Exception e) {
                    // An empty body parses to null and fails here as well, as does malformed JSON.
                    callback.error("配置解析失败");
                    return;
                }
                // With no spider the list is ready without a jar.
                if (TextUtils.isEmpty(spider)) {
                    callback.success();
                    return;
                }
                // Example: "x.jar;md5;abc" gives the address "x.jar" and the md5 "abc".
                String[] parts = spider.split(";md5;");
                // The list waits for its jar, whatever the end: without an md5 only a cached copy
                // loads, and a download that doesn't match the md5 loads nothing (JarDownloadCallback).
                jarLoader.loadJar(parts[0].trim(), parts.length > 1 ? parts[1].trim() : "", new LoadCallback() {
                    @Override
                    public void success() {
                        callback.success();
                    }

                    @Override
                    public void error(String msg) {
                        // A jar failure is only logged; the site list still counts as loaded.
                        LogUtils.logError(new Exception(msg));
                        callback.success();
                    }
                });
            }

            @Override
            public void onError(HttpResult result) {
                // An empty message when no exception is attached.
                callback.error(result.exception != null ? result.exception.getMessage() : "");
            }
        });
    }

    /** Replaces the sources with the list's; gives its spider entry. */
    public synchronized String parseJson(String json) {
        JsonObject config = new Gson().fromJson(json, JsonObject.class);
        List<SourceBean> sites = new Gson().fromJson(config.get("sites"), new TypeToken<List<SourceBean>>() {
        }.getType());
        // Cleared only after both parses succeed, so a list that fails to parse keeps the old
        // sources.
        sources.clear();
        if (sites != null) {
            for (SourceBean bean : sites) {
                // A repeated key keeps the later bean, at the first one's position.
                sources.put(bean.getKey(), bean);
            }
        }
        // getAsString throws for a spider that isn't a string, after the sources were already
        // replaced.
        return config.has("spider") ? config.get("spider").getAsString() : "";
    }

    public synchronized SourceBean getSource(String key) {
        return sources.get(key);
    }

    /** The keys of the sources that take part in a search, in the list's order. */
    public synchronized ArrayList<String> getSearchableKeys() {
        ArrayList<String> keys = new ArrayList<>();
        for (SourceBean bean : sources.values()) {
            // Keys come in the site list's order.
            if (bean.isSearchable()) {
                keys.add(bean.getKey());
            }
        }
        return keys;
    }

    /** The spider of a type-3 source, from the loaded jar. */
    public Spider getCSP(SourceBean sourceBean) {
        // Looked up by the source's key, with its api and ext.
        return jarLoader.getSpider(sourceBean.getKey(), sourceBean.getApi(), sourceBean.getExt());
    }

    /** True when the text is Base64 (standard or URL-safe) rather than a plain address. */
    public boolean isBase64Url(String text) {
        // Unpadded Base64 never has a length of 4n+1: a length of 8 or 7 can pass, but 5 never
        // does.
        return text != null && text.length() % 4 != 1 && text.matches("[A-Za-z0-9+/_-]+={0,2}");
    }
}
