package com.lorretec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

/** A read-only list over get(index) and getSize(). */
public abstract class BaseList extends BaseCollection implements List {
    public static final BaseListCompanion Companion = new BaseListCompanion();

    @Override
    public abstract Object get(int index);

    @Override
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator listIterator() {
        return listIterator(0);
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

    @Override
    public int indexOf(Object o) {
        for (int i = 0; i < getSize(); i++) {
            if (Objects.equals(get(i), o)) return i;
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object o) {
        for (int i = getSize() - 1; i >= 0; i--) {
            if (Objects.equals(get(i), o)) return i;
        }
        return -1;
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        return Collections.unmodifiableList(new ArrayList<Object>(this).subList(fromIndex, toIndex));
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof List) || ((List) o).size() != getSize()) return false;
        Iterator other = ((List) o).iterator();
        for (Object element : this) {
            if (!Objects.equals(element, other.next())) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        for (Object element : this) hash = 31 * hash + Objects.hashCode(element);
        return hash;
    }

    @Override
    public Object set(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void add(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(int index, Collection c) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
