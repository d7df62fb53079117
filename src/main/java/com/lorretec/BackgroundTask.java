/*
 * Runs doInBackground on a shared cached thread pool and posts its result to onPostExecute through
 * MainHandlerHolder. cancel only sets a flag, which is checked before posting and again on the
 * main thread, so a cancel that arrives in between still stops delivery. doInBackground itself is
 * not interrupted.
 */
package com.lorretec;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Work on a worker thread, its result handed to onPostExecute on the main thread unless cancelled. */
public abstract class BackgroundTask {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private volatile boolean cancelled;

    public abstract Object doInBackground() throws Exception;

    public void onPostExecute(Object result) {
    }

    public final BackgroundTask execute() {
        EXECUTOR.execute(() -> {
            try {
                Object result = doInBackground();
                if (!cancelled) MainHandlerHolder.post(() -> {
                    if (!cancelled) onPostExecute(result);
                });
            } catch (Throwable t) {
                // When the work throws, the error is logged and onPostExecute is not called.
                LogUtils.logError(t);
            }
        });
        return this;
    }

    public final void cancel() {
        cancelled = true;
    }
}
