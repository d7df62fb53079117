/*
 * Turns file URIs under android_asset into load data: handles accepts them, and buildLoadData keys
 * each by its URI and pairs it with an AssetFetcher for the relative asset path, using a fetcher
 * mode taken from the opener's kind.
 */
package com.lorretec;

import android.content.res.AssetManager;
import android.net.Uri;

public final class AssetUriLoader
implements Loader {
    public final AssetManager assetManager;
    public final AssetOpener OooO0O0;

    public AssetUriLoader(AssetManager assetManager, AssetOpener fetcherFactory) {
        this.assetManager = assetManager;
        this.OooO0O0 = fetcherFactory;
    }

    @Override
    public final Loader.LoadData buildLoadData(Object model, int width, int height, LoadOptions options) {
        Uri uri = (Uri)model;
        // Strip the "file:///android_asset/" prefix
        String string = uri.toString().substring(22);
        UriKey key = new UriKey(uri);
        // Kind 0 selects fetcher mode 0 and any other kind selects mode 1; the cast fails if
        // OooO0O0 is not an AssetLoaderFactory.
        int kind = ((AssetLoaderFactory)this.OooO0O0).kind;
        AssetFetcher fetcher;
        switch (kind) {
            default: {
                fetcher = new AssetFetcher(assetManager, string, 1);
                break;
            }
            case 0: {
                fetcher = new AssetFetcher(assetManager, string, 0);
            }
        }
        return new Loader.LoadData(key, fetcher);
    }

    @Override
    public final boolean handles(Object model) {
        Uri uri = (Uri)model;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }
}
