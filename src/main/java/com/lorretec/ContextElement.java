package com.lorretec;

/** An element of an ExecutionContext, which is a context of itself alone. */
public interface ContextElement extends ExecutionContext {
    /**
     * Keys are compared by identity in get, minusKey and getElement.
     */
    ContextKey getKey();
}
