// Stands in for media3-session's androidx.media3.session.MediaControllerImplLegacy: its controller info, compat callback and handlers.
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Player;
import androidx.media3.common.util.Calls;
import androidx.media3.session.legacy.MediaSessionCompat;

public class MediaControllerImplLegacy {
    public static class ControllerInfo {
    }

    public static class ControllerCompatCallback {
        static void OooO0OO(ControllerCompatCallback cb, String event, Bundle extras, MediaController.Listener l) { Calls.ran("OooO0OO", cb, event, extras, l); }
    }

    static void OooOo0(ControllerInfo oldInfo, ControllerInfo newInfo, Integer reason, Player.Listener l) { Calls.ran("OooOo0", oldInfo, newInfo, reason, l); }
    static void OooO0O0(MediaControllerImplLegacy c, MediaSessionCompat.Token token) { Calls.ran("Legacy.OooO0O0", c, token); }
}
