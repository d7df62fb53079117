/*
 * A read-only list iterator that walks the indices 0 to size - 1 in both directions and gets each
 * element from the subclass's elementAt. cursor sits between elements: next reads at cursor and
 * then advances, and previous moves back first and then reads.
 */
package com.lorretec;

import java.util.NoSuchElementException;

public abstract class ElementIterator extends ReadOnlyListIterator {
    public int cursor;
    public final int size;

    /**
     * i is the size and i2 is the starting cursor; checkPositionIndex receives them in the order
     * start, size.
     */
    public ElementIterator(int i, int i2) {
        MiscUtils.checkPositionIndex(i2, i);
        this.size = i;
        this.cursor = i2;
    }

    public abstract Object elementAt(int i);

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.cursor;
        this.cursor = i + 1;
        // With size 3 and cursor 0, next returns elementAt(0) and leaves cursor at 1, and a
        // following previous returns elementAt(0) again and sets cursor back to 0.
        return elementAt(i);
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.cursor - 1;
        this.cursor = i;
        return elementAt(i);
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }
}
