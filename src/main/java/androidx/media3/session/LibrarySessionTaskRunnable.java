/*
 * Completes either a subscription or an unsubscription for one controller in the library session,
 * by type, once run; it carries the same session, future and controller as LibrarySessionRunnable
 * but no count.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;

public final class LibrarySessionTaskRunnable implements Runnable {
    // Selects which target this shared runnable forwards to.
    public final int type;
    public final MediaLibrarySessionImpl sessionImpl;
    public final ListenableFuture future;
    public final MediaSession.ControllerInfo controllerInfo;

    public LibrarySessionTaskRunnable(MediaLibrarySessionImpl mediaLibrarySessionImpl, ListenableFuture pendingResult, MediaSession.ControllerInfo controllerInfo, int i) {
        this.type = i;
        this.sessionImpl = mediaLibrarySessionImpl;
        this.future = pendingResult;
        this.controllerInfo = controllerInfo;
    }

    @Override
    public final void run() {
        int i = this.type;
        MediaLibrarySessionImpl mediaLibrarySessionImpl = this.sessionImpl;
        MediaSession.ControllerInfo controllerInfo = this.controllerInfo;
        ListenableFuture pendingResult = this.future;
        // Type 0 completes a subscription and every other value an unsubscription, so a wrong code
        // silently unsubscribes.
        switch (i) {
            case 0:
                MediaLibrarySessionImpl.completeSubscription(mediaLibrarySessionImpl, pendingResult, controllerInfo);
                return;
            default:
                MediaLibrarySessionImpl.completeUnsubscription(mediaLibrarySessionImpl, pendingResult, controllerInfo);
                return;
        }
    }
}
