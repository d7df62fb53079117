package com.lorretec;

/** Makes one product per create(). */
public abstract class ProductFactory {
    /**
     * flags is ignored by this base.
     */
    public ProductFactory(int flags) {
    }

    public abstract Product create();
}
