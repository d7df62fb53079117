package com.lorretec;

import android.net.Uri;

/** The cache key of a load from a Uri: equal for equal Uris. */
public final class UriKey {
    public final Uri uri;

    public UriKey(Uri uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object o) {
        // A null uri throws here and in hashCode, so keys need a non-null Uri.
        return o instanceof UriKey && uri.equals(((UriKey) o).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }
}
