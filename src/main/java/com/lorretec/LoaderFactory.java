package com.lorretec;

/** Makes a loader for a registry, and releases what it holds. */
public interface LoaderFactory {
    Loader create(LoaderRegistry registry);

    void release();
}
