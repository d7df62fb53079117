package com.lorretec;

import android.content.res.AssetManager;
import java.io.IOException;

/** Opens one asset: mode 0 as a file descriptor, mode 1 as a stream. */
public final class AssetFetcher {
    public final AssetManager assets;
    public final String path;
    public final int mode;

    public AssetFetcher(AssetManager assets, String path, int mode) {
        this.assets = assets;
        this.path = path;
        this.mode = mode;
    }

    /** An AssetFileDescriptor (mode 0) or an InputStream (mode 1) of the asset. */
    public Object open() throws IOException {
        return mode == 0 ? assets.openFd(path) : assets.open(path);
    }
}
