/*
 * Base for a job that also acts as a continuation, and whose context is the caller's context with
 * the job added. resumeWith turns a result value into a completion state and hands it to
 * tryComplete. Any settled state then goes to afterResume. Exceptions are reported through
 * Intrinsics.handleCoroutineException with the combined context, and cancellation reaches the
 * overridable onCancelled hook.
 */
package com.lorretec;

public abstract class AbstractCoroutineJob extends JobBase implements ContinuationHandle, CoroutineScopeBase {
    public final ExecutionContext callerContext;
    public final ExecutionContext combinedContext;

    public AbstractCoroutineJob(ExecutionContext executionContext, boolean z) {
        super(z);
        this.callerContext = executionContext;
        // The context is combined once, here, so getContext returns the same instance every time.
        this.combinedContext = executionContext.plus(this);
    }

    @Override
    public final String cancellationMessage() {
        return getClass().getSimpleName().concat(" was cancelled");
    }

    @Override
    public final void handleCompletedExceptionally(Object obj) {
        if (obj instanceof FailedState) {
            Throwable cause = ((FailedState) obj).cause;
        }
    }

    @Override
    public final ExecutionContext getContext() {
        return this.combinedContext;
    }

    @Override
    public final void resumeWith(Object obj) {
        Object state;
        // A failure is wrapped in FailedState with false as its second argument, while a success
        // is passed on as the raw value.
        Throwable exception = ResultHelper.exceptionOrNull_impl(obj);
        if (exception == null) {
            state = obj;
        } else {
            state = new FailedState(exception, false);
        }
        Object completedState = tryComplete(state);
        // When tryComplete returns PENDING_STATE, the method returns early and afterResume is not
        // called.
        if (completedState == CoroutineHelpers.PENDING_STATE) {
            return;
        }
        afterResume(completedState);
    }

    @Override
    public final void startCoroutine(HandlerException exception) {
        Intrinsics.handleCoroutineException(this.combinedContext, exception);
    }

    @Override
    public final String toStringInternal() {
        return super.toStringInternal();
    }

    @Override
    public final void onCancellationInternal() {
        onCancelled();
    }

    public void onCancelled() {
    }

    @Override
    public final boolean isActive() {
        return super.isActive();
    }
}
