/*
 * Creates a product chosen by the type fixed at construction: 0 gives PrimaryProduct, 1
 * SecondaryProduct, any other DefaultProduct, each built with this factory.
 */
package com.lorretec;

public final class TypedFactory
extends ProductFactory {
    public final int type;

    public TypedFactory(int n) {
        super(0);
        this.type = n;
    }

    @Override
    public final Product create() {
        switch (this.type) {
            default: {
                return new DefaultProduct(this);
            }
            case 1: {
                return new SecondaryProduct(this);
            }
            case 0: 
        }
        return new PrimaryProduct(this);
    }
}
