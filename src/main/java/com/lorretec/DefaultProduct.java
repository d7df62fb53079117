package com.lorretec;

/** The product of TypedFactory's other types. */
public final class DefaultProduct extends Product {
    /**
     * Only passes the factory on; it adds nothing to Product.
     */
    public DefaultProduct(ProductFactory factory) {
        super(factory);
    }
}
