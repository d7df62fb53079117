package com.lorretec;

/** Marks what coroutines can be started in. */
public interface CoroutineScopeBase {
}
