/*
 * A base for list iterators that can only read: subclasses supply the traversal, while remove, set
 * and add each throw UnsupportedOperationException and, being final, cannot be overridden.
 */
package com.lorretec;

import java.util.ListIterator;

/** A list iterator that can't change its list. */
public abstract class ReadOnlyListIterator implements ListIterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object o) {
        throw new UnsupportedOperationException();
    }
}
