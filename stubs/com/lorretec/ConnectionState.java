package com.lorretec;

// Stand-in for Java-WebSocket's ReadyState.

/** The state of a socket connection. */
public enum ConnectionState {
    NOT_YET_CONNECTED, OPEN, CLOSING, CLOSED
}
