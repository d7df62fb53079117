package com.lorretec;

// Stand-in for Java-WebSocket's WebSocket connection interface, as ConnectionLostChecker uses it.

/** One socket connection. */
public interface SocketConnection {
}
