/*
 * Shared no-argument function object whose invoke returns a new InstanceHolder on each call.
 */
package com.lorretec;

public final class InstanceHolderProvider extends FunctionBase implements Function0 {
    public static final InstanceHolderProvider INSTANCE = new InstanceHolderProvider();

    @Override
    public final InstanceHolder invoke() {
        return new InstanceHolder();
    }

    public InstanceHolderProvider() {
        super(0);
    }
}
