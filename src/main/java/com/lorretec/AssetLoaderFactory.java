/*
 * Builds an AssetUriLoader over the held AssetManager and passes itself as the opener. Both
 * branches of the kind switch build the same loader, and release does nothing.
 */
package com.lorretec;

import android.content.res.AssetManager;

public final class AssetLoaderFactory implements LoaderFactory, AssetOpener {
    public final int kind;
    public final AssetManager assets;

    public AssetLoaderFactory(AssetManager assets, int kind) {
        this.kind = kind;
        this.assets = assets;
    }

    @Override
    public final Loader create(LoaderRegistry registry) {
        switch (this.kind) {
            case 0:
                 return new AssetUriLoader(this.assets, this);
            default:
                 return new AssetUriLoader(this.assets, this);
        }
    }

    @Override
    public final void release() {
    }
}
