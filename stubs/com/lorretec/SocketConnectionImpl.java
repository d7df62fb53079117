package com.lorretec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// Stand-in for Java-WebSocket's WebSocketImpl: a plain connection holding the fields
// ConnectionLostChecker reads; frames go to an outgoing queue, close records its code.

/** One connection of a SocketClient. */
public final class SocketConnectionImpl implements SocketConnection {
    public final SocketListenerBase listener;
    public volatile ConnectionState readyState = ConnectionState.NOT_YET_CONNECTED;
    /** System.nanoTime() of the last pong received (of the connection's start before any). */
    public volatile long lastPongTime = System.nanoTime();
    public final List<Object> outgoing = new ArrayList<>();
    public int closeCode;
    public String closeMessage;

    public SocketConnectionImpl(SocketListenerBase listener) {
        this.listener = listener;
    }

    public synchronized void close(String message, int code, boolean remote) {
        if (readyState == ConnectionState.CLOSED) return;
        readyState = ConnectionState.CLOSED;
        closeCode = code;
        closeMessage = message;
    }

    public synchronized void sendFrames(Collection<?> frames) {
        outgoing.addAll(frames);
    }

    @Override
    public String toString() {
        return "SocketConnectionImpl[" + readyState + "]";
    }
}
