// Stands in for media3-session's library session callback step run when a search result is ready.
package com.lorretec;

import androidx.media3.common.util.Calls;
import androidx.media3.session.LibraryResult;
import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.MediaSession;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class LibrarySessionCallbacks {
    public static ListenableFuture onSearchResultReady(MediaSession.ControllerInfo c, MediaLibraryService.MediaLibrarySession s, String query, MediaLibraryService.LibraryParams p, LibraryResult r) {
        return Futures.immediateFuture(Calls.ran("onSearchResultReady", c, s, query, p, r));
    }
}
