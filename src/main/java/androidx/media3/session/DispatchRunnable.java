/*
 * Bundles a target, an argument and an extra value with a type code so one Runnable class can
 * carry six different calls into session and library code, from resolving a media item future to
 * adding a session to the notification manager. The constructor alone sets the fields, and run
 * casts them per type, so each caller must store the objects that case expects.
 */
package androidx.media3.session;

import android.view.KeyEvent;

import androidx.media3.common.MediaItem;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public final class DispatchRunnable implements Runnable {
    // Selects which target this shared runnable forwards to.
    public final int type;
    public final Object target;
    public final Object argument;
    public final Object extra;

    @Override
    public final void run() {
        // Types 0 to 4 each map to one call; any other value runs the media items with start
        // position task rather than failing.
        switch (this.type) {
            case 0:
                MediaLibraryServiceLegacyStub.resolveMediaItem((ListenableFuture) this.target, (SettableFuture) this.argument, (MediaItem) this.extra);
                return;
            case 1:
                MediaLibraryServiceLegacyStub.handleUnsubscribe((MediaLibraryServiceLegacyStub) this.target, (MediaSession.ControllerInfo) this.argument, (String) this.extra);
                return;
            case 2:
                MediaLibrarySessionImpl.handleSearchRequest((MediaLibrarySessionImpl) this.target, (MediaSession.ControllerInfo) this.argument, (String) this.extra);
                return;
            case 3:
                MediaSessionImpl.MediaPlayPauseKeyHandler.handleKeyEvent((MediaSessionImpl.MediaPlayPauseKeyHandler) this.target, (MediaSession.ControllerInfo) this.argument, (KeyEvent) this.extra);
                return;
            case 4:
                MediaSessionService.addSessionToNotification((MediaSessionService) this.target, (MediaNotificationManager) this.argument, (MediaSession) this.extra);
                return;
            default:
                MediaSessionStub.runMediaItemsWithStartPositionTask((MediaSessionImpl) this.target, (MediaSessionStub.MediaItemsWithStartPositionPlayerTask) this.argument, (MediaSession.MediaItemsWithStartPosition) this.extra);
                return;
        }
    }

    /**
     * Target comes first and type second, unlike the field order; for example (stub, 1, info, id)
     * runs the unsubscribe handling for id and that controller.
     */
    public DispatchRunnable(Object obj, int i, Object obj2, Object obj3) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
        this.extra = obj3;
    }
}
