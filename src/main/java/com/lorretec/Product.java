package com.lorretec;

/** What a ProductFactory makes; it keeps the factory that made it. */
public abstract class Product {
    public final ProductFactory factory;

    protected Product(ProductFactory factory) {
        this.factory = factory;
    }
}
