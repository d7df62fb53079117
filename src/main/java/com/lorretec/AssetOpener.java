package com.lorretec;

/** Says how a loader opens an asset (AssetLoaderFactory's kind). */
public interface AssetOpener {
}
