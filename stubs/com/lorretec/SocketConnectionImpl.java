package com.lorretec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// Stand-in for Java-WebSocket's WebSocketImpl: a plain connection with the fields
// ConnectionLostChecker reads; sent frames wait in outgoing, close records its code.
public final class SocketConnectionImpl implements SocketConnection {
    public final SocketListenerBase listener;
    public volatile ConnectionState readyState = ConnectionState.NOT_YET_CONNECTED;
    /** System.nanoTime() of the last pong (of the start before any). */
    public volatile long lastPongTime = System.nanoTime();
    public final List<Object> outgoing = new ArrayList<>();
    public int closeCode;

    public SocketConnectionImpl(SocketListenerBase listener) {
        this.listener = listener;
    }

    /**
     * Goes straight to CLOSED and sends no close frame, unlike WebSocketImpl, which waits in
     * CLOSING.
     */
    public synchronized void close(String message, int code, boolean remote) {
        readyState = ConnectionState.CLOSED;
        closeCode = code;
    }

    public synchronized void sendFrames(Collection<?> frames) {
        outgoing.addAll(frames);
    }
}
