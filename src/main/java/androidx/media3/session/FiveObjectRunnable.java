package androidx.media3.session;

import android.content.Context;
import android.os.Bundle;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.session.legacy.MediaControllerCompat;
import androidx.media3.session.legacy.MediaSessionCompat;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** Runnable whose task is selected by the index passed to the constructor. */
public final class FiveObjectRunnable implements Runnable {
    /**
     * Set once by either constructor. Only the general constructor lets the caller choose it.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Declared before fourth, but every access uses the field name, so declaration order has no
     * effect.
     */
    public final Object fifth;
    public final Object fourth;

    /**
     * This constructor always sets index 0 and stores the record in fifth and the second flag in
     * fourth, matching how case 0 reads them.
     */
    public FiveObjectRunnable(ConnectedControllersManager connectedControllersManager, ConnectedControllersManager.AsyncCommand asyncCommand, AtomicBoolean atomicBoolean, ConnectedControllersManager.ConnectedControllerRecord connectedControllerRecord, AtomicBoolean atomicBoolean2) {
        this.type = 0;
        this.first = connectedControllersManager;
        this.second = asyncCommand;
        this.third = atomicBoolean;
        this.fifth = connectedControllerRecord;
        this.fourth = atomicBoolean2;
    }

    /**
     * Here fourth and fifth are stored in the reverse of their field order, so
     * run() must read them back from those same fields.
     */
    public FiveObjectRunnable(Object first, Object second, Object third, Object fourth, Object fifth, int type) {
        // To build index 0 through this constructor, pass the second flag as fourth and the record
        // as fifth, because case 0 reads those fields. Unmatched indices, negative ones included,
        // go to the SessionToken branch.
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Nothing is caught, so cast failures and unchecked exceptions from the called methods reach
     * the thread running the task.
     */
    @Override // java.lang.Runnable
    public final void run() {
        // Each index needs its five objects in the exact types cast below; a mismatch throws only
        // when the task runs.
        switch (this.type) {
            case 0:
                // Case 0 passes fifth before fourth, which restores the order
                // given to the first constructor.
                ConnectedControllersManager.OooO0O0((ConnectedControllersManager) first, (ConnectedControllersManager.AsyncCommand) second, (AtomicBoolean) third, (ConnectedControllersManager.ConnectedControllerRecord) fifth, (AtomicBoolean) fourth);
                return;
            case 1:
                // Index 1 needs the reference, controller info, library params and a
                // ConditionVariable; the call receives the variable to signal.
                MediaLibraryServiceLegacyStub.OooOO0o((MediaLibraryServiceLegacyStub) first, (AtomicReference) second, (MediaSession.ControllerInfo) third, (MediaLibraryService.LibraryParams) fourth, (ConditionVariable) fifth);
                return;
            case 2:
                // Index 2 passes a counter, an immutable list, a list and a future, in that order.
                MediaLibraryServiceLegacyStub.OooOO0((MediaLibraryServiceLegacyStub) first, (AtomicInteger) second, (ImmutableList) third, (List) fourth, (SettableFuture) fifth);
                return;
            case 3:
                // Index 3 expects a session, a command string, a Bundle and a controller.
                MediaNotificationManager.OooO0oo((MediaNotificationManager) first, (MediaSession) second, (String) third, (Bundle) fourth, (MediaController) fifth);
                return;
            case 4:
                // Index 4 pairs an AtomicInteger with two lists and a Timeline.
                MediaSessionLegacyStub.ControllerLegacyCbForBroadcast.OooO00o((MediaSessionLegacyStub.ControllerLegacyCbForBroadcast) first, (AtomicInteger) second, (List) third, (List) fourth, (Timeline) fifth);
                return;
            // Index 5 and every unlisted index go here, so the first object must then be a
            // Context.
            default:
                // After the Context come a String, a legacy session token, a legacy controller and
                // a SettableFuture, in that order.
                SessionToken.OooO00o((Context) first, (String) second, (MediaSessionCompat.Token) third, (MediaControllerCompat) fourth, (SettableFuture) fifth);
                return;
        }
    }
}
