// Stands in for media3-session's androidx.media3.session.MediaSessionLegacyStub: its session task, broadcast callback and handlers.
package androidx.media3.session;

import android.os.Bundle;
import android.os.ResultReceiver;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Calls;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MediaSessionLegacyStub {
    public interface SessionTask {
        void run(MediaSession.ControllerInfo controller);
    }

    public static class ControllerLegacyCbForBroadcast {
        static void OooO00o(ControllerLegacyCbForBroadcast cb, AtomicInteger n, List items, List results, Timeline t) { Calls.ran("OooO00o", cb, n, items, results, t); }
    }

    static void dispatchCustomCommand(MediaSessionLegacyStub s, SessionCommand command, Bundle args, ResultReceiver r, MediaSession.ControllerInfo c) { Calls.ran("dispatchCustomCommand", s, command, args, r, c); }
    static void OooOOo0(ListenableFuture f, ResultReceiver r) { Calls.ran("OooOOo0", f, r); }
    static void OooOoOO(SessionTask task, MediaSession.ControllerInfo c) { Calls.ran("OooOoOO", task, c); }
    static void OooOOOO(MediaSessionLegacyStub s, SessionCommand command, Bundle args, MediaSession.ControllerInfo c) { Calls.ran("OooOOOO", s, command, args, c); }
}
