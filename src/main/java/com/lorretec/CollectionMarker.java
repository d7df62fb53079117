package com.lorretec;

/** Marks the read-only collections of the Kotlin runtime copies. */
public interface CollectionMarker {
}
