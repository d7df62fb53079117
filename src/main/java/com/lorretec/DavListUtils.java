/*
 * Two static list helpers: one copies the non-null elements into a new list, the other copies any
 * collection into a new ArrayList.
 */
package com.lorretec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** List steps of the WebDAV listing. */
public final class DavListUtils {
    private DavListUtils() {
    }

    /**
     * Keeps the order of the elements it copies and leaves the input unchanged; an empty or
     * all-null list gives an empty list.
     */
    public static <T> List<T> filterNotNull(List<T> list) {
        List<T> out = new ArrayList<>();
        for (T t : list) {
            if (t != null) out.add(t);
        }
        return out;
    }

    public static <T> ArrayList<T> toArrayList(Collection<T> list) {
        return new ArrayList<>(list);
    }
}
