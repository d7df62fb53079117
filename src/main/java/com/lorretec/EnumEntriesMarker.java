package com.lorretec;

/** Marks the list of an enum's entries. */
public interface EnumEntriesMarker {
}
