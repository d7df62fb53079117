package com.lorretec;

import java.util.Collection;

/** Helpers for copying an Iterable into a new list. */
public final class ListCopierKt {
    private ListCopierKt() {
    }

    /** The size of a collection, else 10 as the starting capacity for the copy. */
    public static int sizeOrDefault(Iterable<?> iterable) {
        // Only a capacity hint. An iterable of any length still copies fully, with the list
        // growing past 10.
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }
}
