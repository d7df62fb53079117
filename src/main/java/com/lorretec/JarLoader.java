package com.lorretec;

import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

import dalvik.system.DexClassLoader;

/** Downloads the site list's spider jar, loads it with the platform's loader and gives its spiders. */
public final class JarLoader {
    private final JarClassLoader loader = new JarClassLoader();
    private final ConcurrentHashMap<String, Spider> spiders = new ConcurrentHashMap<>();
    private volatile boolean done;

    public static boolean isDone(JarLoader jarLoader) {
        return jarLoader.done;
    }

    public static JarClassLoader loaderOf(JarLoader jarLoader) {
        return jarLoader.loader;
    }

    /**
     * Nothing here clears done, so once set it stays true.
     */
    public static void onLoaded(JarLoader jarLoader) {
        jarLoader.done = true;
    }

    /**
     * Fetches the jar into the app's cache and loads it when its md5 is the expected one (none
     * expected: only a cached copy is loaded). An address not ending in ".jar" serves the jar
     * encoded (JarDownloadCallback).
     */
    public void loadJar(String url, String md5, LoadCallback callback) {
        // The file is named by the address's md5, so each address has one cached jar that a new
        // download overwrites.
        File file = new File(AppHelper.getApplication().getCacheDir(), "csp/" + HashUtils.md5(url) + ".jar");
        // A loaded copy was made read-only; a new download replaces it.
        file.setWritable(true);
        new OkGoRequest(url).tag("jar").execute(new JarDownloadCallback(this, !url.endsWith(".jar"), file, callback, md5));
    }

    /** The spider class named by the source's api, made once per key; the finding-nothing base when it can't be had. */
    public Spider getSpider(String key, String api, String ext) {
        // Spiders are cached by key, not api, so a key keeps its first spider even if its api
        // changes.
        Spider spider = spiders.get(key);
        if (spider != null) {
            return spider;
        }
        try {
            // Needs load() to have set classLoader first. Until then the call fails and the base
            // Spider is returned.
            spider = (Spider) loader.classLoader.loadClass(api).getDeclaredConstructor().newInstance();
            spider.init(AppHelper.getApplication(), ext);
            spiders.put(key, spider);
            return spider;
        } catch (Throwable e) {
            LogUtils.logError(e);
            return new Spider();
        }
    }

    public static final class JarClassLoader {
        public volatile ClassLoader classLoader;

        public boolean load(String path) {
            try {
                File jar = new File(path);
                // An empty path, a missing file or a directory returns false and leaves
                // classLoader as it was.
                if (TextUtils.isEmpty(path) || !jar.isFile()) {
                    return false;
                }
                // The platform refuses to load a dex file that is still writable.
                jar.setReadOnly();
                // Optimized dex output goes to one fixed folder for every jar.
                File dexDir = new File(AppHelper.getApplication().getCacheDir(), "csp_dex");
                dexDir.mkdirs();
                // The app's loader is the parent, so jar classes resolve Spider and other app
                // classes from it. Spiders already made keep their old loader.
                classLoader = new DexClassLoader(path, dexDir.getAbsolutePath(), null, JarLoader.class.getClassLoader());
                return true;
            } catch (Throwable e) {
                LogUtils.logError(e);
                return false;
            }
        }
    }
}
