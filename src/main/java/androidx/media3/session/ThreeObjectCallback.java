/*
 * Captures three values and passes them, with the argument the caller supplies, to one of several
 * static session methods, so one class can serve as a Consumer, a RemoteSessionTask, a
 * ListenerSet.Event, a SessionTask and an AsyncFunction. apply, accept and the RemoteSessionTask
 * run each branch on type with their own case numbers, while invoke and the SessionTask run ignore
 * it. What first, second and third must hold therefore depends on which interface the instance is
 * used through.
 */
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
public final class ThreeObjectCallback implements Consumer, MediaControllerImplBase.RemoteSessionTask, ListenerSet.Event, MediaSessionLegacyStub.SessionTask, AsyncFunction {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public ThreeObjectCallback(Object first, int type, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // third is cast to a boxed Integer, so a primitive int given to the constructor is
        // autoboxed, and a null third is passed on as null.
        MediaControllerImplLegacy.OooOo0((MediaControllerImplLegacy.ControllerInfo) this.first, (MediaControllerImplLegacy.ControllerInfo) this.second, (Integer) this.third, (Player.Listener) obj);
    }

    @Override // com.google.common.util.concurrent.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        switch (this.type) {
            // Only type 6 takes the MediaItemsWithStartPosition path; every other value, including
            // those accept and run use, takes the list path.
            case 6:
                return MediaSessionStub.OooOo0O((MediaSessionImpl) first, (MediaSession.ControllerInfo) second, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) third, (MediaSession.MediaItemsWithStartPosition) obj);
            default:
                return MediaSessionStub.o00O0O((MediaSessionImpl) first, (MediaSession.ControllerInfo) second, (MediaSessionStub.MediaItemPlayerTask) third, (List) obj);
        }
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                MediaBrowserImplLegacy$2.OooO00o((MediaBrowserImplLegacy$2) first, (String) second, (List) third, (MediaBrowser.Listener) obj);
                return;
            // Any type but 0 reaches the ControllerCompatCallback branch, which then needs second
            // as a String and third as a Bundle.
            default:
                MediaControllerImplLegacy.ControllerCompatCallback.OooO0OO((MediaControllerImplLegacy.ControllerCompatCallback) first, (String) second, (Bundle) third, (MediaController.Listener) obj);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        // The controller info comes from the caller rather than the fields, and first must be a
        // MediaSessionLegacyStub.
        MediaSessionLegacyStub.OooOOOO((MediaSessionLegacyStub) this.first, (SessionCommand) this.second, (Bundle) this.third, controllerInfo);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        // Type 1 sends a Rating and every other value sends a SessionCommand with a Bundle;
        // RemoteException from either call is left to the caller.
        switch (this.type) {
            case 1:
                MediaControllerImplBase.sendRating((MediaControllerImplBase) first, (String) second, (Rating) third, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.sendCustomCommand((MediaControllerImplBase) first, (SessionCommand) second, (Bundle) third, iMediaSession, i);
                return;
        }
    }
}
