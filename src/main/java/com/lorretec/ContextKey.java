package com.lorretec;

/** The key of an element of an ExecutionContext. */
public interface ContextKey {
}
