package com.lorretec;

/** A target that the session helpers' cast checks accept only when absent (null). */
public interface OptionalStubTarget {
}
