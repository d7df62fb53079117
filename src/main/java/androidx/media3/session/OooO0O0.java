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
public final class OooO0O0 implements Runnable {
    public final int OooO0o0;
    public final Object OooO0o;
    public final Object OooO0oO;
    public final Object OooO0oo;
    public final Object OooOO0;
    public final Object OooO;

    /**
     * This constructor always sets index 0 and stores the record in OooOO0 and the second flag in
     * OooO, matching how case 0 reads them.
     */
    public OooO0O0(ConnectedControllersManager connectedControllersManager, ConnectedControllersManager.AsyncCommand asyncCommand, AtomicBoolean atomicBoolean, ConnectedControllersManager.ConnectedControllerRecord connectedControllerRecord, AtomicBoolean atomicBoolean2) {
        this.OooO0o0 = 0;
        this.OooO0o = connectedControllersManager;
        this.OooO0oO = asyncCommand;
        this.OooO0oo = atomicBoolean;
        this.OooOO0 = connectedControllerRecord;
        this.OooO = atomicBoolean2;
    }

    /**
     * Here fourth is stored in OooO and fifth in OooOO0, the reverse of their field order, so
     * run() must read them back from those same fields.
     */
    public OooO0O0(Object first, Object second, Object third, Object fourth, Object fifth, int i) {
        this.OooO0o0 = i;
        this.OooO0o = first;
        this.OooO0oO = second;
        this.OooO0oo = third;
        this.OooO = fourth;
        this.OooOO0 = fifth;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.OooO0o0;
        Object fourth = this.OooO;
        Object fifth = this.OooOO0;
        Object third = this.OooO0oo;
        Object second = this.OooO0oO;
        Object first = this.OooO0o;
        // Each index needs its five objects in the exact types cast below; a mismatch throws only
        // when the task runs.
        switch (i) {
            case 0:
                // Case 0 passes fifth (OooOO0) before fourth (OooO), which restores the order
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
                SessionToken.OooO00o((Context) first, (String) second, (MediaSessionCompat.Token) third, (MediaControllerCompat) fourth, (SettableFuture) fifth);
                return;
        }
    }
}
