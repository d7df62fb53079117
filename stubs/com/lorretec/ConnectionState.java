package com.lorretec;

// Stand-in for Java-WebSocket's ReadyState.
public enum ConnectionState {
    NOT_YET_CONNECTED, OPEN, CLOSING, CLOSED
}
