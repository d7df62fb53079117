/*
 * Defers a change notice for one controller until a pending future is handled: run passes the
 * session, the future, the controller and a count to either the children-changed or the
 * search-result-changed notifier, chosen by type.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.ListenableFuture;

public final class LibrarySessionRunnable implements Runnable {
    // Selects which target this shared runnable forwards to.
    public final int type;
    public final MediaLibrarySessionImpl sessionImpl;
    public final ListenableFuture future;
    public final MediaSession.ControllerInfo controllerInfo;
    public final int count;

    /**
     * Count comes before type in the arguments, so (impl, f, info, 3, 0) notifies children changed
     * with count 3.
     */
    public LibrarySessionRunnable(MediaLibrarySessionImpl mediaLibrarySessionImpl, ListenableFuture pendingResult, MediaSession.ControllerInfo controllerInfo, int i, int i2) {
        this.type = i2;
        this.sessionImpl = mediaLibrarySessionImpl;
        this.future = pendingResult;
        this.controllerInfo = controllerInfo;
        this.count = i;
    }

    @Override
    public final void run() {
        int i = this.type;
        ListenableFuture pendingResult = this.future;
        MediaLibrarySessionImpl mediaLibrarySessionImpl = this.sessionImpl;
        int i2 = this.count;
        MediaSession.ControllerInfo controllerInfo = this.controllerInfo;
        // Any type other than 0 takes the search path.
        switch (i) {
            case 0:
                MediaLibrarySessionImpl.notifyChildrenChangedWhenReady(mediaLibrarySessionImpl, pendingResult, controllerInfo, i2);
                return;
            default:
                MediaLibrarySessionImpl.notifySearchResultChangedWhenReady(mediaLibrarySessionImpl, pendingResult, controllerInfo, i2);
                return;
        }
    }
}
