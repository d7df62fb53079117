/*
 * Shared no-argument function whose invoke returns a new TabAdapterList backed by a new, empty
 * ArrayList on every call.
 */
package com.lorretec;

import java.util.ArrayList;

public final class ListFactory extends FunctionBase implements Function0 {
    public static final ListFactory INSTANCE = new ListFactory();

    public ListFactory() {
        super(0);
    }

    @Override
    public final TabAdapterList invoke() {
        return new TabAdapterList(new ArrayList());
    }
}
