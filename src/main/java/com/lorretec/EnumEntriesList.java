/*
 * List over an enum constants array that expects each constant to sit at its ordinal index.
 * contains and indexOf therefore check one slot instead of scanning. Non-enum arguments give false
 * or -1, and serialization writes an EnumEntriesProxy in place of this list.
 */
package com.lorretec;

import java.io.Serializable;

public final class EnumEntriesList extends BaseList implements EnumEntriesMarker, Serializable {
    private final Enum<?>[] entries;

    public EnumEntriesList(Enum<?>[] enumArr) {
        Intrinsics.checkNotNullParameter(enumArr, "entries");
        this.entries = enumArr;
    }

    /**
     * Java serialization calls writeReplace, so the proxy holding the entries array is what gets
     * written.
     */
    private final Object writeReplace() {
        return new EnumEntriesProxy(this.entries);
    }

    // An enum is contained exactly when the slot at its ordinal holds that same constant
    public boolean contains(Enum<?> element) {
        Intrinsics.checkNotNullParameter(element, "element");
        Enum<?>[] enumArr = this.entries;
        int ordinal = element.ordinal();
        Intrinsics.checkNotNullParameter(enumArr, "<this>");
        // An out-of-range ordinal maps to null, which never equals the non-null element.
        if ((ordinal >= 0 && ordinal <= enumArr.length - 1 ? enumArr[ordinal] : null) != element) {
            return false;
        }
        return true;
    }

    @Override
    public Enum<?> get(int i) {
        BaseListCompanion.checkElementIndex(i, this.entries.length);
        return this.entries[i];
    }

    @Override
    public int getSize() {
        return this.entries.length;
    }

    public int indexOf(Enum<?> element) {
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        Enum<?>[] enumArr = this.entries;
        Intrinsics.checkNotNullParameter(enumArr, "<this>");
        // With entries [A, B], B has ordinal 1 and entries[1] is B, so the result is 1. A constant
        // of another enum with ordinal 1 fails the identity test and gives -1.
        if ((ordinal >= 0 && ordinal <= enumArr.length - 1 ? enumArr[ordinal] : null) != element) {
            return -1;
        }
        return ordinal;
    }

    public int lastIndexOf(Enum<?> element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // indexOf only ever checks the ordinal slot, so the last index is always the same as the
        // first.
        return indexOf((Object) element);
    }

    @Override
    public boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        return contains((Enum) obj);
    }

    @Override
    public int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        return indexOf((Enum) obj);
    }

    @Override
    public int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        return lastIndexOf((Enum) obj);
    }
}
