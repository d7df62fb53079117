package com.lorretec;

/** The product of TypedFactory's type 0. */
public final class PrimaryProduct extends Product {
    public PrimaryProduct(ProductFactory factory) {
        super(factory);
    }
}
