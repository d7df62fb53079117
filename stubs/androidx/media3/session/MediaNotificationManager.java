// Stands in for media3-session's androidx.media3.session.MediaNotificationManager: its controller listener and the handlers its tasks run.
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.util.Calls;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

public class MediaNotificationManager {
    public static class MediaControllerListener {
    }

    static void updateNotificationWithButtons(MediaNotificationManager m, MediaSession s, ImmutableList buttons, MediaNotification.Provider.Callback cb, boolean start) { Calls.ran("updateNotificationWithButtons", m, s, buttons, cb, start); }
    static void OooO0o(MediaNotificationManager m, MediaController c, String action, Bundle extras) { Calls.ran("OooO0o", m, c, action, extras); }
    static void OooO00o(MediaNotificationManager m, ListenableFuture f, MediaControllerListener l, MediaSession s) { Calls.ran("OooO00o", m, f, l, s); }
    static void OooO0oo(MediaNotificationManager m, MediaSession s, String action, Bundle extras, MediaController c) { Calls.ran("OooO0oo", m, s, action, extras, c); }
}
