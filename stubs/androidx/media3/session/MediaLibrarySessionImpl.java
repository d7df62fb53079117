// Stands in for media3-session's androidx.media3.session.MediaLibrarySessionImpl: the handlers its tasks run.
package androidx.media3.session;

import androidx.media3.common.util.Calls;

import com.google.common.util.concurrent.ListenableFuture;

public class MediaLibrarySessionImpl {
    static void handleSearchRequest(MediaLibrarySessionImpl s, MediaSession.ControllerInfo c, String query) { Calls.ran("handleSearchRequest", s, c, query); }
    static void notifyChildrenChangedWhenReady(MediaLibrarySessionImpl s, ListenableFuture f, MediaSession.ControllerInfo c, int count) { Calls.ran("notifyChildrenChangedWhenReady", s, f, c, count); }
    static void notifySearchResultChangedWhenReady(MediaLibrarySessionImpl s, ListenableFuture f, MediaSession.ControllerInfo c, int count) { Calls.ran("notifySearchResultChangedWhenReady", s, f, c, count); }
    static void completeSubscription(MediaLibrarySessionImpl s, ListenableFuture f, MediaSession.ControllerInfo c) { Calls.ran("completeSubscription", s, f, c); }
    static void completeUnsubscription(MediaLibrarySessionImpl s, ListenableFuture f, MediaSession.ControllerInfo c) { Calls.ran("completeUnsubscription", s, f, c); }
    static void Oooo0o0(MediaLibrarySessionImpl s, ListenableFuture f, MediaSession.ControllerInfo c, String id) { Calls.ran("Oooo0o0", s, f, c, id); }
}
