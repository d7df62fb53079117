package com.lorretec;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

/** A job: active (or new), then completed once with its final state; it can be cancelled first. */
public abstract class JobBase extends AbstractContextElement {
    public static final ContextKey KEY = new ContextKey() {
    };
    private final List<SingleArgFunction> completionHandlers = new ArrayList<>();
    private boolean active;
    private boolean completed;
    private Object state;
    private CancellationException cancellation;

    public JobBase(boolean active) {
        super(KEY);
        this.active = active;
    }

    public synchronized boolean isActive() {
        return active && !completed && cancellation == null;
    }

    public String cancellationMessage() {
        return "Job was cancelled";
    }

    public String toStringInternal() {
        return getClass().getSimpleName();
    }

    /** Called once when the job is cancelled. */
    public void onCancellationInternal() {
    }

    /** Called with the final state once the job completes. */
    public void handleCompletedExceptionally(Object state) {
    }

    /** Called after a resume completed the job, with its final state. */
    public void afterResume(Object state) {
    }

    /** Receives the failure of a completion handler. */
    public void startCoroutine(HandlerException exception) {
        throw exception;
    }

    /** Cancels a job not yet complete; it completes as failed by the cancellation. */
    public boolean cancel() {
        synchronized (this) {
            if (completed || cancellation != null) return false;
            cancellation = new CancellationException(cancellationMessage());
        }
        onCancellationInternal();
        return true;
    }

    /** The handler gets the failure's cause (null for a value) when the job completes. */
    public void invokeOnCompletion(SingleArgFunction handler) {
        synchronized (this) {
            if (!completed) {
                completionHandlers.add(handler);
                return;
            }
        }
        handler.invoke(state instanceof FailedState ? ((FailedState) state).cause : null);
    }

    /** Completes the job with the proposed state and returns its final state. */
    public Object tryComplete(Object proposed) {
        Object finalState = proposed;
        synchronized (this) {
            if (completed) {
                throw new IllegalStateException("Job " + this + " is already complete, but is being completed with " + proposed);
            }
            if (cancellation != null && !(proposed instanceof FailedState)) {
                finalState = new FailedState(cancellation, false);
            }
            state = finalState;
            completed = true;
        }
        handleCompletedExceptionally(finalState);
        Throwable cause = finalState instanceof FailedState ? ((FailedState) finalState).cause : null;
        for (SingleArgFunction handler : completionHandlers) {
            try {
                handler.invoke(cause);
            } catch (Throwable t) {
                startCoroutine(new HandlerException("Exception in completion handler " + handler + " for " + this, t));
            }
        }
        completionHandlers.clear();
        return finalState;
    }

    @Override
    public String toString() {
        return toStringInternal() + "{" + (completed ? "Completed" : isActive() ? "Active" : "New") + "}";
    }
}
