/*
 * Runs on the main thread, where CachePolicyCallback posts it from onSuccess and onError, and
 * forwards the held result to the policy's callback; kind picks which callback method receives it.
 */
package com.lorretec;

/** Hands one outcome to the callback: 1 a success, 2 the error, 3 the cached answer. */
public final class CachePolicyRunnable implements Runnable {
    private final CachePolicyCallback policy;
    private final HttpResult result;
    private final int kind;

    public CachePolicyRunnable(CachePolicyCallback policy, HttpResult result, int kind) {
        this.policy = policy;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                policy.callback.onSuccess(result);
                break;
            case 2:
                policy.callback.onError(result);
                break;
            // Any kind other than 1 or 2 lands here, and the result goes to onStart.
            default:
                policy.callback.onStart(result);
                break;
        }
    }
}
