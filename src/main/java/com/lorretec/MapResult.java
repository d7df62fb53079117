package com.lorretec;

/** What a ValueMapper maps a value to. */
public interface MapResult {
}
