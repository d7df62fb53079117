package com.lorretec;

/** A coroutine-style context: a set of elements, at most one per key. */
public interface ExecutionContext {
    <E extends ContextElement> E get(ContextKey key);

    <R> R fold(R initial, TwoArgFunction operation);

    /**
     * Elements of the given context replace the ones here with the same key.
     */
    default ExecutionContext plus(ExecutionContext context) {
        return CoroutineHelpers.combine(this, context);
    }

    ExecutionContext minusKey(ContextKey key);
}
