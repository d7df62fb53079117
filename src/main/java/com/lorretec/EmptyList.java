/*
 * One shared list with no elements: its size is always 0 and every get throws.
 */
package com.lorretec;

import java.util.RandomAccess;

/** The shared empty read-only list. */
public final class EmptyList extends BaseList implements RandomAccess {
    public static final EmptyList INSTANCE = new EmptyList();

    private EmptyList() {
    }

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public Object get(int index) {
        // Every index is out of range here, even 0.
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }
}
