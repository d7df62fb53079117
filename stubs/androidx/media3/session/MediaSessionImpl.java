// Stands in for media3-session's androidx.media3.session.MediaSessionImpl: its controller task, key handler, player listener and handlers.
package androidx.media3.session;

import android.os.RemoteException;
import android.view.KeyEvent;

import androidx.media3.common.util.Calls;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.SettableFuture;

public class MediaSessionImpl {
    public interface RemoteControllerTask {
        void run(MediaSession.ControllerCb controllerCb, int seq) throws RemoteException;
    }

    public static class MediaPlayPauseKeyHandler {
        static void handleKeyEvent(MediaPlayPauseKeyHandler h, MediaSession.ControllerInfo c, KeyEvent e) { Calls.ran("handleKeyEvent", h, c, e); }
    }

    public static class PlayerListener {
        static void OooO0O0(int value, MediaSession.ControllerCb cb, int seq) { Calls.ran("OooO0O0", value, cb, seq); }
        static void OooOOo(int value, MediaSession.ControllerCb cb, int seq) { Calls.ran("OooOOo", value, cb, seq); }
    }

    static void sendCommandButtons(ImmutableList buttons, MediaSession.ControllerCb cb, int seq) { Calls.ran("sendCommandButtons", buttons, cb, seq); }
    static void sendCommandButtonPreferences(ImmutableList buttons, MediaSession.ControllerCb cb, int seq) { Calls.ran("sendCommandButtonPreferences", buttons, cb, seq); }
    static void OooOOo0(MediaSessionImpl s, PlayerWrapper p) { Calls.ran("OooOOo0", s, p); }
    static void OooO0OO(MediaSessionImpl s, SettableFuture f) { Calls.ran("OooO0OO", s, f); }
}
