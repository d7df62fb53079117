package com.lorretec;

/** A continuation: resumed once with a value or a failure (see ResultHelper). */
public interface ContinuationHandle {
    ExecutionContext getContext();

    /**
     * result holds either the value or the failure, in ResultHelper's form.
     */
    void resumeWith(Object result);
}
