package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/** Callback holding three values; the call made is selected by the index passed to the constructor. */
public final class OooOOO implements Consumer, MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, MediaSessionLegacyStub.SessionTask, AsyncFunction {
    public final int OooO0o0;
    public final Object OooO0oO;
    public final Object OooO0o;
    public final Object OooO0oo;

    /**
     * The first argument lands in OooO0oO and the second in OooO0o; every method reads them from
     * those fields, so they keep constructor order.
     */
    public OooOOO(Object first, int i, Object second, Object third) {
        this.OooO0o0 = i;
        this.OooO0oO = first;
        this.OooO0o = second;
        this.OooO0oo = third;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // The index is ignored; the call always treats the held objects as two ControllerInfo
        // values and an Integer.
        MediaControllerImplLegacy.OooOo0((MediaControllerImplLegacy.ControllerInfo) this.OooO0oO, (MediaControllerImplLegacy.ControllerInfo) this.OooO0o, (Integer) this.OooO0oo, (Player.Listener) obj);
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        int i = this.OooO0o0;
        Object third = this.OooO0oo;
        Object second = this.OooO0o;
        Object first = this.OooO0oO;
        // Only index 6 takes the start-position task; every other index treats the input as a List
        // of items.
        switch (i) {
            case 6:
                // The argument must be MediaItemsWithStartPosition for index 6; a wrong type
                // throws ClassCastException.
                return MediaSessionStub.OooOo0O((MediaSessionImpl) first, (MediaSession.ControllerInfo) second, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) third, (MediaSession.MediaItemsWithStartPosition) obj);
            default:
                return MediaSessionStub.o00O0O((MediaSessionImpl) first, (MediaSession.ControllerInfo) second, (MediaSessionStub.MediaItemPlayerTask) third, (List) obj);
        }
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        int i = this.OooO0o0;
        Object third = this.OooO0oo;
        Object second = this.OooO0o;
        Object first = this.OooO0oO;
        // For accept(), only index 0 notifies a browser listener; all other indices notify a
        // controller listener.
        switch (i) {
            case 0:
                MediaBrowserImplLegacy$2.OooO00o((MediaBrowserImplLegacy$2) first, (String) second, (List) third, (MediaBrowser.Listener) obj);
                return;
            default:
                // The argument must be a MediaController.Listener for indices other than 0.
                MediaControllerImplLegacy.ControllerCompatCallback.OooO0OO((MediaControllerImplLegacy.ControllerCompatCallback) first, (String) second, (Bundle) third, (MediaController.Listener) obj);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.OooOOOO((MediaSessionLegacyStub) this.OooO0oO, (SessionCommand) this.OooO0o, (Bundle) this.OooO0oo, controllerInfo);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        int kind = this.OooO0o0;
        Object third = this.OooO0oo;
        Object second = this.OooO0o;
        Object first = this.OooO0oO;
        // Kind 1 sends a rating for a String id; every other kind sends a custom session command
        // with a Bundle.
        switch (kind) {
            case 1:
                MediaControllerImplBase.OooooO0((MediaControllerImplBase) first, (String) second, (Rating) third, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.o0000((MediaControllerImplBase) first, (SessionCommand) second, (Bundle) third, iMediaSession, i);
                return;
        }
    }
}
