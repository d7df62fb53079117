package com.lorretec;

import java.io.IOException;

/** An IOException carried through code that can't throw it. */
public final class UncheckedIoException extends RuntimeException {
    public UncheckedIoException(IOException cause) {
        // The IOException stays the cause, so callers can unwrap and rethrow it.
        super(cause);
    }
}
