package com.lorretec;

// Stand-in for Java-WebSocket's WebSocket connection interface, as ConnectionLostChecker uses it.
public interface SocketConnection {
}
