package com.lorretec;

import kotlin.Result;

/** Reads a Kotlin Result as continuations receive it. */
public final class ResultHelper {
    private ResultHelper() {
    }

    /** The failure's exception, or null for a value. */
    public static Throwable exceptionOrNull_impl(Object result) {
        // A success holds the bare value, so anything that isn't a Failure gives null.
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
