/*
 * Drains a queue of pending posts on one runner, handing each to the dispatcher's invokeSubscriber
 * until the queue stays empty, then clears executorRunning and returns.
 */
package com.lorretec;

import java.util.logging.Level;

public final class BackgroundPoster
implements Runnable {
    public volatile boolean executorRunning;
    public final PendingPostQueue queue;
    public final EventDispatcher eventBus;

    public BackgroundPoster(EventDispatcher bus) {
        this.eventBus = bus;
        this.queue = new PendingPostQueue();
    }

    @Override
    public final void run() {
        try {
            while (true) {
                PendingPost pending = this.queue.poll(1000);
                if (pending == null) {
                    // The empty recheck and the flag reset happen under this poster's monitor, so
                    // code that enqueues while holding the same lock sees either its post taken or
                    // the flag cleared.
                    synchronized (this) {
                        pending = this.queue.poll();
                        if (pending == null) {
                            this.executorRunning = false;
                            return;
                        }
                    }
                }
                this.eventBus.invokeSubscriber(pending);
            }
        }
        catch (InterruptedException interruptedException) {
            this.eventBus.logger.log(Level.WARNING, Thread.currentThread().getName() + " was interruppted",
                    interruptedException);
        }
        finally {
            // Runs on every exit, including an interrupt or an exception thrown by a subscriber.
            this.executorRunning = false;
        }
    }
}
