// Stands in for media3-session's androidx.media3.session.MediaControllerStub: its controller task and handlers.
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.util.Calls;

public class MediaControllerStub {
    public interface ControllerTask {
    }

    static void OooOO0O(MediaControllerImplBase c, ControllerTask task) { Calls.ran("OooOO0O", c, task); }
    static Object OooO00o(int value, Bundle b) { return Calls.ran("ControllerStub.OooO00o", value, b); }
}
