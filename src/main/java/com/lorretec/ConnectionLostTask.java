package com.lorretec;

import java.util.ArrayList;

/** The timer's check: every connection of the client whose last pong is too old is closed, the rest pinged. */
public final class ConnectionLostTask implements Runnable {
    private final SocketClient client;

    public ConnectionLostTask(SocketClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        // The check runs once a period, so a pong is allowed half a period of slack beyond it.
        long limit = System.nanoTime() - (long) (client.timeoutNanos * 1.5);
        // Walks a copy, so closing a connection during the check does not change the list being
        // walked.
        for (Object connection : new ArrayList<Object>(client.getConnections())) {
            ConnectionLostChecker.checkConnection(client, (SocketConnection) connection, limit);
        }
    }
}
