package com.lorretec;

/** Base of a socket's listener: keeps the ping frame it sends on its connections. */
public abstract class SocketListenerBase {
    /** The ping frame, made on first use and reused. */
    public Object pingFrame;

    /**
     * type is ignored by this base.
     */
    public SocketListenerBase(int type) {
    }
}
