package com.lorretec;

/** The final state of a job that failed or was cancelled. */
public final class FailedState {
    public final Throwable cause;

    /**
     * handled is not kept; only the cause is.
     */
    public FailedState(Throwable cause, boolean handled) {
        this.cause = cause;
    }

    @Override
    public String toString() {
        return "FailedState[" + cause + "]";
    }
}
