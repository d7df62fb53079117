/*
 * Abstract set whose size() returns whatever the subclass's getSize() reports.
 */
package com.lorretec;

import java.util.AbstractSet;
import java.util.Set;

public abstract class SizedSet extends AbstractSet implements Set, CollectionMarker {
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
