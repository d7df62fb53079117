// Stands in for media3-session's androidx.media3.session.ConnectedControllersManager: its command, record and handlers.
package androidx.media3.session;

import androidx.media3.common.util.Calls;

import java.util.concurrent.atomic.AtomicBoolean;

public class ConnectedControllersManager {
    public interface AsyncCommand {
    }

    public static class ConnectedControllerRecord {
    }

    static void OooO0O0(ConnectedControllersManager m, AsyncCommand c, AtomicBoolean a, ConnectedControllerRecord r, AtomicBoolean b) { Calls.ran("OooO0O0", m, c, a, r, b); }
    static void OooO0Oo(ConnectedControllersManager m, AtomicBoolean a, ConnectedControllerRecord r, AtomicBoolean b) { Calls.ran("OooO0Oo", m, a, r, b); }
}
