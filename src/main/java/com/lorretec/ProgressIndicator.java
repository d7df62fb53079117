package com.lorretec;

/** A progress view that can be set back to empty. */
public interface ProgressIndicator {
    void reset();
}
