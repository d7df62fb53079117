/*
 * Base type that stores one integer index, fixed at construction, for its subclasses.
 */
package com.lorretec;

public abstract class IndexedBase {
    public final int index;

    public IndexedBase(int i) {
        this.index = i;
    }
}
