/*
 * Captures up to four objects and a flag so that one of three static calls can run later as a
 * Runnable: a notification update with buttons, applying resolved media items with a start
 * position, or connecting a controller to the service stub. The type chosen at construction fixes
 * how run casts the untyped slots, so stored objects must match that case's order.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.session.legacy.MediaSessionManager;

import com.google.common.collect.ImmutableList;

public final class DeferredSessionRunnable implements Runnable {
    // Selects which target this shared runnable forwards to.
    public final int type;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    public final Object fourth;

    /**
     * Fixes type to 1 and stores the controller info in third and the commands in fourth, matching
     * the casts in case 1 of run.
     */
    public DeferredSessionRunnable(MediaSessionImpl$1 callback, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition, boolean z,
            MediaSession.ControllerInfo controllerInfo, Player.Commands commands) {
        this.type = 1;
        this.first = callback;
        this.second = mediaItemsWithStartPosition;
        this.flag = z;
        this.third = controllerInfo;
        this.fourth = commands;
    }

    /**
     * The caller must place objects in the order that case i of run casts them; a mismatch shows
     * up only as a ClassCastException when run executes.
     */
    public DeferredSessionRunnable(Object obj, Object obj2, Object obj3, Object obj4, boolean z, int i) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.flag = z;
    }

    @Override
    public final void run() {
        int i = this.type;
        boolean z = this.flag;
        Object obj = this.fourth;
        Object obj2 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        // Every type other than 0 and 1 takes the service connection path, so an unexpected code
        // is not rejected.
        switch (i) {
            case 0:
                MediaNotificationManager.updateNotificationWithButtons((MediaNotificationManager) obj4, (MediaSession) obj3, (ImmutableList) obj2, (MediaNotification.Provider.Callback) obj, z);
                return;
            case 1:
                MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition = (MediaSession.MediaItemsWithStartPosition) obj3;
                Player.Commands commands = (Player.Commands) obj;
                MediaSessionImpl$1.applyResolvedItems((MediaSessionImpl$1) obj4, mediaItemsWithStartPosition, z, (MediaSession.ControllerInfo) obj2, commands);
                return;
            default:
                MediaSessionService.MediaSessionServiceStub.connectOnHandler((MediaSessionService.MediaSessionServiceStub) obj4, (IMediaController) obj3, (MediaSessionManager.RemoteUserInfo) obj2, (ConnectionRequest) obj, z);
                return;
        }
    }
}
