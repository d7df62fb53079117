package com.lorretec;

/** Makes one product per create(). */
public abstract class ProductFactory {
    public final int flags;

    public ProductFactory(int flags) {
        this.flags = flags;
    }

    public abstract Product create();
}
