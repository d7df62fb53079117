package com.lorretec;

/** The product of TypedFactory's type 1. */
public final class SecondaryProduct extends Product {
    public SecondaryProduct(ProductFactory factory) {
        super(factory);
    }
}
