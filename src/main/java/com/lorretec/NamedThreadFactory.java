package com.lorretec;

import java.util.concurrent.ThreadFactory;

/** The named daemon thread of the connection-lost timer. */
public final class NamedThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "ConnectionLostTimer");
        // Daemon, so a pending timer never keeps the JVM from exiting.
        thread.setDaemon(true);
        return thread;
    }
}
