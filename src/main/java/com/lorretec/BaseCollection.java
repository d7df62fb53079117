package com.lorretec;

import java.util.AbstractCollection;
import java.util.StringJoiner;

/** A read-only collection whose size comes from getSize(). */
public abstract class BaseCollection extends AbstractCollection implements CollectionMarker {
    public abstract int getSize();

    @Override
    public final int size() {
        // Final, so subclasses supply only getSize and an iterator.
        return getSize();
    }

    /** "[a, b]", a collection inside itself written as "(this Collection)". */
    @Override
    public String toString() {
        // The formatter writes the collection itself as "(this Collection)" instead of recursing.
        CollectionElementFormatter formatter = new CollectionElementFormatter(this);
        StringJoiner joiner = new StringJoiner(", ", "[", "]");
        // An empty collection gives "[]".
        for (Object element : this) joiner.add(formatter.invoke(element));
        return joiner.toString();
    }
}
