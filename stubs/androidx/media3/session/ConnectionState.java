// Stands in for media3-session's androidx.media3.session.ConnectionState: the handler that reads it from a Bundle.
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.util.Calls;

public class ConnectionState {
    static Object OooO00o(int value, Bundle b) { return Calls.ran("ConnectionState.OooO00o", value, b); }
}
