package com.lorretec;

/** Turns a model (an address) into the data to load: a cache key and a fetcher. */
public interface Loader {
    LoadData buildLoadData(Object model, int width, int height, LoadOptions options);

    boolean handles(Object model);

    /** What a loader built for one model. */
    final class LoadData {
        /**
         * The key names the data, and the fetcher gets it.
         */
        public final UriKey key;
        public final AssetFetcher fetcher;

        public LoadData(UriKey key, AssetFetcher fetcher) {
            this.key = key;
            this.fetcher = fetcher;
        }
    }
}
