// Stands in for media3-session's androidx.media3.session.MediaSessionService: its binder stub and the handlers its tasks run.
package androidx.media3.session;

import android.content.Intent;

import androidx.media3.common.util.Calls;
import androidx.media3.session.legacy.MediaSessionManager;

public class MediaSessionService {
    public static class MediaSessionServiceStub {
        static void connectOnHandler(MediaSessionServiceStub s, IMediaController c, MediaSessionManager.RemoteUserInfo u, ConnectionRequest r, boolean trusted) { Calls.ran("connectOnHandler", s, c, u, r, trusted); }
    }

    static void addSessionToNotification(MediaSessionService service, MediaNotificationManager m, MediaSession s) { Calls.ran("addSessionToNotification", service, m, s); }
    static void OooO0OO(MediaNotificationManager m, MediaSession s) { Calls.ran("Service.OooO0OO", m, s); }
    static void OooO0O0(MediaSessionImpl s, Intent intent) { Calls.ran("Service.OooO0O0", s, intent); }
}
