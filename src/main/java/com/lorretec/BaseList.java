/*
 * A read-only list built on get(index) and getSize(). size delegates to getSize, and listIterator
 * gives ElementIterator the size and start index and reads each element through get.
 */
package com.lorretec;

import java.util.AbstractList;
import java.util.ListIterator;

/** A read-only list over get(index) and getSize(). */
public abstract class BaseList extends AbstractList implements CollectionMarker {
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public ListIterator listIterator(int index) {
        return new ElementIterator(getSize(), index) {
            @Override
            public Object elementAt(int i) {
                return get(i);
            }
        };
    }
}
