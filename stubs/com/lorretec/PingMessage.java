package com.lorretec;

// Stand-in for Java-WebSocket's PingFrame.

/** A ping frame. */
public final class PingMessage {
}
