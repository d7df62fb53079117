// Stands in for media3-session's androidx.media3.session.MediaSessionStub: its task types and the handlers the session tasks run.
package androidx.media3.session;

import androidx.media3.common.util.Calls;
import androidx.media3.common.util.Consumer;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;

public class MediaSessionStub {
    public interface SessionTask {
        Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controller, int seq);
    }

    public interface MediaItemPlayerTask {
    }

    public interface MediaItemsWithStartPositionPlayerTask {
    }

    static void sendSessionResult(MediaSession.ControllerInfo c, int seq, ListenableFuture f) { Calls.ran("sendSessionResult", c, seq, f); }
    static void sendLibraryResult(MediaSession.ControllerInfo c, int seq, ListenableFuture f) { Calls.ran("sendLibraryResult", c, seq, f); }
    static Object runSetMediaItemsTask(List items, MediaSessionImpl s, MediaSession.ControllerInfo c, int seq) { return Calls.ran("runSetMediaItemsTask", items, s, c, seq); }
    static Object runAddMediaItemsTask(List items, MediaSessionImpl s, MediaSession.ControllerInfo c, int seq) { return Calls.ran("runAddMediaItemsTask", items, s, c, seq); }
    static Object runButtonsTask(ImmutableList buttons, MediaSessionImpl s, MediaSession.ControllerInfo c, int seq) { return Calls.ran("runButtonsTask", buttons, s, c, seq); }
    static void runMediaItemsWithStartPositionTask(MediaSessionImpl s, MediaItemsWithStartPositionPlayerTask t, MediaSession.MediaItemsWithStartPosition items) { Calls.ran("runMediaItemsWithStartPositionTask", s, t, items); }
    static void Oooo0oO(MediaSessionImpl s, SettableFuture r, Consumer c, ListenableFuture f) { Calls.ran("Oooo0oO", s, r, c, f); }
    static void OooO0oo(MediaSessionStub stub, MediaSession.ControllerInfo c, MediaSessionImpl s, IMediaController mc) { Calls.ran("OooO0oo", stub, c, s, mc); }
    static void o00oO0o(MediaSessionImpl s, MediaSession.ControllerInfo c, MediaItemPlayerTask t, List items) { Calls.ran("o00oO0o", s, c, t, items); }
    static void OooO0OO(MediaSessionStub stub, IMediaController mc) { Calls.ran("OooO0OO", stub, mc); }
    static void OooOo00(MediaSessionStub stub, MediaSession.ControllerInfo c) { Calls.ran("OooOo00", stub, c); }
    static ListenableFuture OooOo0O(MediaSessionImpl s, MediaSession.ControllerInfo c, MediaItemsWithStartPositionPlayerTask t, MediaSession.MediaItemsWithStartPosition items) { return Futures.immediateFuture(Calls.ran("OooOo0O", s, c, t, items)); }
    static ListenableFuture o00O0O(MediaSessionImpl s, MediaSession.ControllerInfo c, MediaItemPlayerTask t, List items) { return Futures.immediateFuture(Calls.ran("o00O0O", s, c, t, items)); }
    static void Oooo0oo(int value, PlayerWrapper p) { Calls.ran("Oooo0oo", value, p); }
    static void Ooooooo(int value, PlayerWrapper p) { Calls.ran("Ooooooo", value, p); }
    static void OooOOOO(int value, PlayerWrapper p) { Calls.ran("OooOOOO", value, p); }
    static void OooOo(int value, PlayerWrapper p) { Calls.ran("OooOo", value, p); }
}
