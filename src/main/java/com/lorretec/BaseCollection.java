package com.lorretec;

import java.util.AbstractCollection;
import java.util.Iterator;

/** A read-only collection whose size comes from getSize(). */
public abstract class BaseCollection extends AbstractCollection implements CollectionMarker {
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }

    /** "[a, b]", a collection inside itself written as "(this Collection)". */
    @Override
    public String toString() {
        CollectionElementFormatter formatter = new CollectionElementFormatter(this);
        StringBuilder builder = new StringBuilder("[");
        for (Iterator it = iterator(); it.hasNext(); ) {
            builder.append(formatter.invoke(it.next()));
            if (it.hasNext()) builder.append(", ");
        }
        return builder.append(']').toString();
    }
}
