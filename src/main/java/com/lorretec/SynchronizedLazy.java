/*
 * Computes the value on the first getValue call. Double-checked locking on the volatile field lets
 * later reads skip the lock.
 */
package com.lorretec;

/** A lazy value computed once, under its own lock. */
public final class SynchronizedLazy implements Lazy {
    /**
     * A private sentinel, so that null can be a valid computed value.
     */
    private static final Object UNSET = new Object();
    private Function0 initializer;
    private volatile Object value = UNSET;

    public SynchronizedLazy(Function0 initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        Object v = value;
        if (v != UNSET) return v;
        synchronized (this) {
            if (value == UNSET) {
                value = initializer.invoke();
                initializer = null;
            }
            return value;
        }
    }
}
