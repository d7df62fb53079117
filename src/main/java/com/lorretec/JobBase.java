/*
 * Tracks a job's lifecycle under its own lock. cancel() records one CancellationException, and
 * tryComplete() accepts exactly one completion, replacing any non-failed state of a cancelled job
 * with a FailedState carrying that cancellation. Subclasses react through the empty hook methods,
 * and the job registers under the shared KEY.
 */
package com.lorretec;

import java.util.concurrent.CancellationException;

/** A job: active (or new) until it completes once with its final state; cancelled, it completes failed. */
public abstract class JobBase extends AbstractContextElement {
    public static final ContextKey KEY = new ContextKey() {
    };
    private final boolean active;
    private boolean completed;
    private CancellationException cancellation;

    public JobBase(boolean active) {
        super(KEY);
        this.active = active;
    }

    public synchronized boolean isActive() {
        // A job built with active false never reports active, even before it completes.
        return active && !completed && cancellation == null;
    }

    public String cancellationMessage() {
        return "Job was cancelled";
    }

    public String toStringInternal() {
        return getClass().getSimpleName();
    }

    public void onCancellationInternal() {
    }

    public void handleCompletedExceptionally(Object state) {
    }

    public void afterResume(Object state) {
    }

    public void startCoroutine(HandlerException exception) {
        throw exception;
    }

    public boolean cancel() {
        synchronized (this) {
            // Cancelling a completed or already-cancelled job returns false and keeps the first
            // cancellation.
            if (completed || cancellation != null) return false;
            cancellation = new CancellationException(cancellationMessage());
        }
        // The hook runs after the lock is released.
        onCancellationInternal();
        return true;
    }

    /** Completes the job with the proposed state and returns its final state. */
    public Object tryComplete(Object proposed) {
        synchronized (this) {
            if (completed) throw new IllegalStateException("Job " + this + " is already complete, but is being completed with " + proposed);
            completed = true;
            // Example: cancel() then tryComplete("ok") returns FailedState(cancellation, false),
            // while a proposed FailedState is kept as it is.
            if (cancellation != null && !(proposed instanceof FailedState)) proposed = new FailedState(cancellation, false);
        }
        handleCompletedExceptionally(proposed);
        return proposed;
    }

    @Override
    public String toString() {
        return toStringInternal() + "{" + (completed ? "Completed" : active ? "Active" : "New") + "}";
    }
}
