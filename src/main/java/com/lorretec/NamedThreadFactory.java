package com.lorretec;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Numbered daemon threads of the connection-lost timer. */
public final class NamedThreadFactory implements ThreadFactory {
    private static final AtomicInteger COUNT = new AtomicInteger();

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "ConnectionLostTimer-" + COUNT.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
