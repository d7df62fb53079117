package com.lorretec;

import java.util.logging.Level;

public final class oO0Oo0o0
implements Runnable {
    public volatile boolean OooO0oO;
    public final PendingPostQueue OooO0o0;
    public final EventDispatcher OooO0o;

    public oO0Oo0o0(EventDispatcher bus) {
        this.OooO0o = bus;
        this.OooO0o0 = new PendingPostQueue();
    }

    @Override
    public final void run() {
        // The queue is polled without the lock first. When it is empty it is polled again under
        // this object's lock before the running flag is cleared.
        try {
            while (true) {
                PendingPost pending = this.OooO0o0.poll(1000);
                if (pending == null) {
                    synchronized (this) {
                        pending = this.OooO0o0.poll();
                        if (pending == null) {
                            this.OooO0oO = false;
                            return;
                        }
                    }
                }
                this.OooO0o.invokeSubscriber(pending);
            }
        }
        catch (InterruptedException interruptedException) {
            Thread thread = Thread.currentThread();
            String string = thread.getName();
            this.OooO0o.logger.log(Level.WARNING, string + " was interruppted", interruptedException);
        }
        finally {
            // The running flag is cleared on every exit, including interruption.
            this.OooO0oO = false;
        }
    }
}
