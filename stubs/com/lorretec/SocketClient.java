package com.lorretec;

import java.util.Collection;
import java.util.Collections;

// Stand-in for Java-WebSocket's WebSocketClient: one connection, checked by the
// connection-lost timer of ConnectionLostChecker.
public class SocketClient extends ConnectionLostChecker {
    public final SocketConnectionImpl connection = new SocketConnectionImpl(this);

    @Override
    public Collection getConnections() {
        return Collections.singletonList(connection);
    }
}
