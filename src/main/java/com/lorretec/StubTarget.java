package com.lorretec;

/** A target that the session helpers' cast checks never accept. */
public interface StubTarget {
}
