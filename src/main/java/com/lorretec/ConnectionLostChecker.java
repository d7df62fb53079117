/*
 * Detects lost websocket connections on a timer. restartTimer replaces any previous executor and
 * task with a single-thread scheduler that runs ConnectionLostTask every 60 seconds, with lock
 * guarding the swap. checkConnection handles one connection: it closes it when its last pong is
 * older than the given cutoff, or sends a cached ping frame when it is open. getConnections is
 * left for subclasses to supply.
 */
package com.lorretec;

import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public abstract class ConnectionLostChecker extends SocketListenerBase {
    public ScheduledExecutorService executor;
    public final TraceLogger log = TraceLoggerFactory.getLogger(ConnectionLostChecker.class);
    public final Object lock = new Object();
    public boolean pongReceived;
    public ScheduledFuture<?> timerTask;
    /**
     * 60 seconds, which is 60,000,000,000 nanoseconds; used as both the initial delay and the
     * period of the check.
     */
    public final long timeoutNanos = TimeUnit.SECONDS.toNanos(60);
    public boolean timerActive;

    public ConnectionLostChecker() {
        super(2);
    }

    /**
     * j is a cutoff compared with lastPongTime in the same unit: a connection whose last pong is
     * earlier than j is closed with code 1006 and the false flag, and only a connection that
     * passes this test may be pinged.
     */
    public static void checkConnection(ConnectionLostChecker checker, SocketConnection socketConnection, long j) {
        // Connections of any other type are skipped silently.
        if (socketConnection instanceof SocketConnectionImpl) {
            SocketConnectionImpl connection = (SocketConnectionImpl) socketConnection;
            long j2 = connection.lastPongTime;
            TraceLogger logger = checker.log;
            int i = 0;
            if (j2 < j) {
                logger.trace("Closing connection due to no pong received: {}", connection);
                connection.close("The connection was closed because the other endpoint did not respond with a pong in time. For more information check: https://github.com/TooTallNate/Java-WebSocket/wiki/Lost-connection-detection", 1006, false);
                return;
            }
            if (connection.readyState == ConnectionState.OPEN) {
                i = 1;
            }
            if (i != 0) {
                SocketListenerBase listener = connection.listener;
                // The ping frame is built once and stored on the listener, so later pings reuse
                // the same frame.
                if (((PingMessage) listener.pingFrame) == null) {
                    listener.pingFrame = new PingMessage();
                }
                PingMessage pingMessage = (PingMessage) listener.pingFrame;
                if (pingMessage != null) {
                    connection.sendFrames(Collections.singletonList(pingMessage));
                    return;
                }
                throw new NullPointerException("onPreparePing(WebSocket) returned null. PingFrame to sent can't be null.");
            }
            // A connection that is not OPEN gets no ping, only a trace message.
            logger.trace("Trying to ping a non open connection: {}", connection);
        }
    }

    public abstract Collection getConnections();

    public final void restartTimer() {
        synchronized (this.lock) {
            if (this.timeoutNanos <= 0) {
                this.log.trace("Connection lost timer deactivated");
                return;
            }
            this.log.trace("Connection lost timer started");
            // The old executor is shut down and its task cancelled before new ones are made, so a
            // restart never leaves two timers running.
            ScheduledExecutorService scheduledExecutorService = this.executor;
            if (scheduledExecutorService != null) {
                scheduledExecutorService.shutdownNow();
                this.executor = null;
            }
            ScheduledFuture<?> scheduledFuture = this.timerTask;
            if (scheduledFuture != null) {
                // cancel(false) does not interrupt a check that is already running.
                scheduledFuture.cancel(false);
                this.timerTask = null;
            }
            this.executor = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory());
            // The first check runs one full period after the restart. The task receives this
            // object cast to SocketClient, so a subclass that is not a SocketClient fails here.
            this.timerTask = this.executor.scheduleAtFixedRate(new ConnectionLostTask((SocketClient) this), this.timeoutNanos, this.timeoutNanos, TimeUnit.NANOSECONDS);
        }
    }
}
