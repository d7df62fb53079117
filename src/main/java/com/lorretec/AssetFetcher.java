package com.lorretec;

import android.content.res.AssetManager;

/** What loads one asset: mode 0 as a file descriptor, mode 1 as a stream. */
public final class AssetFetcher {
    public final AssetManager assets;
    public final String path;
    public final int mode;

    public AssetFetcher(AssetManager assets, String path, int mode) {
        this.assets = assets;
        this.path = path;
        // AssetUriLoader only ever builds mode 0 or 1.
        this.mode = mode;
    }
}
