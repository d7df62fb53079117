package com.lorretec;

/** Opens the key-value store kept in the file {@code name} of a folder. */
public final class KvStoreBuilder {
    public final String path;
    public final String name;
    /** How writes reach the file; every mode writes through at once here. */
    public int writeMode;

    public KvStoreBuilder(String path, String name) {
        this.path = path;
        this.name = name;
    }

    /**
     * Each build reads the file afresh, so two stores on one file don't see each other's changes.
     */
    public KvStore build() {
        return new KvStore(new java.io.File(path, name));
    }
}
