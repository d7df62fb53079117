package com.lorretec;

/** A coroutine-style context: a set of elements, at most one per key. */
public interface ExecutionContext {
    <E extends ContextElement> E get(ContextKey key);

    <R> R fold(R initial, TwoArgFunction operation);

    ExecutionContext plus(ExecutionContext context);

    ExecutionContext minusKey(ContextKey key);
}
