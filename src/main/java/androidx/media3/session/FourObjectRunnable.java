/*
 * Bundles a session-side task and four arguments into a Runnable, choosing among ten static
 * methods on ConnectedControllersManager, MediaLibraryServiceLegacyStub, MediaLibrarySessionImpl,
 * MediaNotificationManager, MediaSessionServiceLegacyStub and MediaSessionStub by the stored
 * index. The typed constructor fixes index 0; the general one takes any index, and every value
 * above 8 or below 0 falls to the default branch. Arguments are kept as Object and cast only in
 * run, so a mismatch surfaces as ClassCastException when the task executes.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.util.ConditionVariable;
import androidx.media3.common.util.Consumer;
import androidx.media3.session.legacy.MediaBrowserServiceCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** Runnable whose task is selected by the index passed to the constructor. */
public final class FourObjectRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    /**
     * Declaring fourth before third changes nothing; only the constructors' assignments and the
     * reads in run need to agree.
     */
    public final Object fourth;
    public final Object third;

    /**
     * This constructor always sets index 0 and stores the record in fourth and the second flag in
     * third.
     */
    public FourObjectRunnable(ConnectedControllersManager connectedControllersManager, AtomicBoolean atomicBoolean, ConnectedControllersManager.ConnectedControllerRecord connectedControllerRecord, AtomicBoolean atomicBoolean2) {
        this.type = 0;
        this.first = connectedControllersManager;
        this.second = atomicBoolean;
        this.fourth = connectedControllerRecord;
        this.third = atomicBoolean2;
    }

    /**
     * The general constructor stores each object in the field of its name; run() reads them back by
     * field, not by position.
     */
    public FourObjectRunnable(Object first, Object second, Object third, Object fourth, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                // Passing fourth before third puts the record ahead of the second flag, in the
                // order the typed constructor received them.
                ConnectedControllersManager.OooO0Oo((ConnectedControllersManager) first, (AtomicBoolean) second, (ConnectedControllersManager.ConnectedControllerRecord) fourth, (AtomicBoolean) third);
                return;
            case 1:
                MediaLibraryServiceLegacyStub.OooOOO((MediaLibraryServiceLegacyStub) first, (MediaSession.ControllerInfo) second, (MediaBrowserServiceCompat.Result) third, (String) fourth);
                return;
            case 2:
                MediaLibraryServiceLegacyStub.OooOOOO((MediaLibraryServiceLegacyStub) first, (MediaSession.ControllerInfo) second, (Bundle) third, (String) fourth);
                return;
            case 3:
                MediaLibrarySessionImpl.Oooo0o0((MediaLibrarySessionImpl) first, (ListenableFuture) second, (MediaSession.ControllerInfo) third, (String) fourth);
                return;
            case 4:
                MediaNotificationManager.OooO0o((MediaNotificationManager) first, (MediaController) second, (String) third, (Bundle) fourth);
                return;
            case 5:
                MediaNotificationManager.OooO00o((MediaNotificationManager) first, (ListenableFuture) second, (MediaNotificationManager.MediaControllerListener) third, (MediaSession) fourth);
                return;
            case 6:
                // The AtomicReference and ConditionVariable here are the same kinds of objects as
                // in case 6 of the library stub path, but they arrive in second and fourth.
                MediaSessionServiceLegacyStub.OooO00o((MediaSessionServiceLegacyStub) first, (AtomicReference) second, (MediaSession.ControllerInfo) third, (ConditionVariable) fourth);
                return;
            case 7:
                // Index 7 needs a MediaSessionImpl as first even though the called method belongs
                // to MediaSessionStub.
                MediaSessionStub.Oooo0oO((MediaSessionImpl) first, (SettableFuture) second, (Consumer) third, (ListenableFuture) fourth);
                return;
            case 8:
                MediaSessionStub.OooO0oo((MediaSessionStub) first, (MediaSession.ControllerInfo) second, (MediaSessionImpl) third, (IMediaController) fourth);
                return;
            default:
                // The default case passes third before second, so the called method receives
                // session, controller info, task and list in that order.
                MediaSessionImpl mediaSessionImpl = (MediaSessionImpl) first;
                MediaSessionStub.MediaItemPlayerTask mediaItemPlayerTask = (MediaSessionStub.MediaItemPlayerTask) second;
                MediaSessionStub.o00oO0o(mediaSessionImpl, (MediaSession.ControllerInfo) third, mediaItemPlayerTask, (List) fourth);
                return;
        }
    }
}
