/*
 * Walks the parallel keys and values arrays of an Attributes up to its size, skipping the keys
 * that Attributes.isInternalKey flags, and builds a new Attribute bound to the parent for each key
 * it keeps. hasNext moves the index past internal keys, so next always reads a visible slot.
 */
package com.lorretec;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks the attributes, skipping internal keys. */
public final class AttributeIterator implements Iterator {
    private final Attributes attributes;
    private int index;

    public AttributeIterator(Attributes attributes) {
        this.attributes = attributes;
    }

    @Override
    public boolean hasNext() {
        while (index < attributes.size && Attributes.isInternalKey(attributes.keys[index])) index++;
        return index < attributes.size;
    }

    @Override
    public Attribute next() {
        if (!hasNext()) throw new NoSuchElementException();
        Attribute attribute = new Attribute(attributes.keys[index], (String) attributes.values[index], attributes);
        index++;
        return attribute;
    }
}
