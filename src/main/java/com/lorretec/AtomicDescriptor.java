package com.lorretec;

/** An operation that settles one decision atomically. */
public abstract class AtomicDescriptor {
    /** Settles the decision, proposing the value made from obj, and returns the one that won. */
    public abstract Object decide(Object obj);
}
