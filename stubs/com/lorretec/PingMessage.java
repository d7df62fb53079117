package com.lorretec;

// Stand-in for Java-WebSocket's PingFrame.
public final class PingMessage {
}
