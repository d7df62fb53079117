/*
 * Zero-argument factory whose shared instance yields a new ParserCache on each invoke, for lazy
 * initialization.
 */
package com.lorretec;

public final class ParserCacheSupplier extends FunctionBase implements Function0 {
    public static final ParserCacheSupplier INSTANCE = new ParserCacheSupplier();

    public ParserCacheSupplier() {
        super(0);
    }

    @Override
    public final ParserCache invoke() {
        return new ParserCache();
    }
}
