package com.lorretec;

import android.content.res.AssetManager;
import android.net.Uri;

public final class oO0OoOO0
implements qg0 {
    public final AssetManager OooO00o;
    public final oO0Ooooo OooO0O0;

    public oO0OoOO0(AssetManager assetManager, oO0Ooooo fetcherFactory) {
        this.OooO00o = assetManager;
        this.OooO0O0 = fetcherFactory;
    }

    @Override
    public final pg0 OooO00o(Object model, int width, int height, xl0 options) {
        Uri uri = (Uri)model;
        // Strip the "file:///android_asset/" prefix
        String string = uri.toString().substring(22);
        al0 key = new al0(uri);
        int kind = ((oO0o0o)this.OooO0O0).OooO00o;
        AssetManager assetManager = this.OooO00o;
        rp fetcher;
        // Kind 0 builds fetcher mode 0; any other kind builds mode 1.
        switch (kind) {
            default: {
                fetcher = new rp(assetManager, string, 1);
                break;
            }
            case 0: {
                fetcher = new rp(assetManager, string, 0);
            }
        }
        return new pg0(key, fetcher);
    }

    @Override
    public final boolean OooO0O0(Object model) {
        Uri uri = (Uri)model;
        // Accepts only file URIs whose first path segment is android_asset.
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }
}
