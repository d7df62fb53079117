/*
 * Wraps one of fifteen two-argument session and browser tasks in a Runnable, picked by the index
 * given at construction, so the work and its arguments can be handed off and executed later.
 * Indexes 0 to 13 each map to one static method, and every other value, negatives included, runs
 * MediaBrowser.OooO0O0. The fields are untyped, so each case's casts define what first and second
 * must be, and a mismatch throws ClassCastException only when run executes.
 */
package androidx.media3.session;

import android.content.Intent;
import android.os.ResultReceiver;

import androidx.media3.common.util.Consumer;
import androidx.media3.session.legacy.MediaSessionCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;

/** Runnable whose task is selected by the index passed to the constructor. */
public final class TwoObjectRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public TwoObjectRunnable(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                MediaBrowser.Builder.OooO00o((MediaControllerHolder) first, (MediaBrowser) second);
                return;
            case 1:
                MediaControllerImplLegacy.OooO0O0((MediaControllerImplLegacy) first, (MediaSessionCompat.Token) second);
                return;
            case 2:
                MediaControllerStub.OooOO0O((MediaControllerImplBase) first, (MediaControllerStub.ControllerTask) second);
                return;
            case 3:
                // Indexes 3 and 4 both take a SettableFuture first, but 3 pairs it with a
                // ListenableFuture and 4 with a List.
                MediaLibraryServiceLegacyStub.OooOO0O((SettableFuture) first, (ListenableFuture) second);
                return;
            case 4:
                MediaLibraryServiceLegacyStub.OooO0o0((SettableFuture) first, (List) second);
                return;
            case 5:
                MediaLibraryServiceLegacyStub.BrowserLegacyCb.OooO00o((MediaLibraryServiceLegacyStub.BrowserLegacyCb) first, (List) second);
                return;
            case 6:
                MediaSessionImpl.OooOOo0((MediaSessionImpl) first, (PlayerWrapper) second);
                return;
            case 7:
                MediaSessionImpl.OooO0OO((MediaSessionImpl) first, (SettableFuture) second);
                return;
            case 8:
                MediaSessionLegacyStub.OooOOo0((ListenableFuture) first, (ResultReceiver) second);
                return;
            case 9:
                MediaSessionLegacyStub.OooOoOO((MediaSessionLegacyStub.SessionTask) first, (MediaSession.ControllerInfo) second);
                return;
            case 10:
                // Indexes 10 and 11 both call MediaSessionService yet expect different first
                // arguments: a MediaNotificationManager for 10 and a MediaSessionImpl for 11.
                MediaSessionService.OooO0OO((MediaNotificationManager) first, (MediaSession) second);
                return;
            case 11:
                MediaSessionService.OooO0O0((MediaSessionImpl) first, (Intent) second);
                return;
            case 12:
                // Indexes 12 and 13 share a MediaSessionStub first but differ in second: an
                // IMediaController for 12, a ControllerInfo for 13.
                MediaSessionStub.OooO0OO((MediaSessionStub) first, (IMediaController) second);
                return;
            case 13:
                MediaSessionStub.OooOo00((MediaSessionStub) first, (MediaSession.ControllerInfo) second);
                return;
            default:
                MediaBrowser.OooO0O0((Consumer) first, (MediaBrowser.Listener) second);
                return;
        }
    }
}
