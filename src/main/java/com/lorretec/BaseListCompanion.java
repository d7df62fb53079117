/*
 * Throws unless 0 <= index < size. For example, index 3 with size 3 fails.
 */
package com.lorretec;

/** Index checks of BaseList. */
public final class BaseListCompanion {
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }
}
