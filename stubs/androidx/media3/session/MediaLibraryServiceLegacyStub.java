// Stands in for media3-session's androidx.media3.session.MediaLibraryServiceLegacyStub: its browser callback and the handlers its tasks run.
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Calls;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.session.legacy.MediaBrowserServiceCompat;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class MediaLibraryServiceLegacyStub {
    public static class BrowserLegacyCb {
        static void OooO00o(BrowserLegacyCb cb, List items) { Calls.ran("BrowserLegacyCb.OooO00o", cb, items); }
    }

    static void resolveMediaItem(ListenableFuture f, SettableFuture r, MediaItem item) { Calls.ran("resolveMediaItem", f, r, item); }
    static void handleUnsubscribe(MediaLibraryServiceLegacyStub s, MediaSession.ControllerInfo c, String id) { Calls.ran("handleUnsubscribe", s, c, id); }
    static void sendChildrenResult(ListenableFuture f, MediaBrowserServiceCompat.Result r) { Calls.ran("sendChildrenResult", f, r); }
    static void sendItemResult(ListenableFuture f, MediaBrowserServiceCompat.Result r) { Calls.ran("sendItemResult", f, r); }
    static void sendSearchResult(ListenableFuture f, MediaBrowserServiceCompat.Result r) { Calls.ran("sendSearchResult", f, r); }
    static ListenableFuture mapChildrenResult(MediaLibraryServiceLegacyStub s, LibraryResult r) { return Futures.immediateFuture(Calls.ran("mapChildrenResult", s, r)); }
    static ListenableFuture mapSearchResult(MediaLibraryServiceLegacyStub s, LibraryResult r) { return Futures.immediateFuture(Calls.ran("mapSearchResult", s, r)); }
    static void OooOOO(MediaLibraryServiceLegacyStub s, MediaSession.ControllerInfo c, MediaBrowserServiceCompat.Result r, String id) { Calls.ran("OooOOO", s, c, r, id); }
    static void OooOOOO(MediaLibraryServiceLegacyStub s, MediaSession.ControllerInfo c, Bundle b, String id) { Calls.ran("OooOOOO", s, c, b, id); }
    static void OooOO0o(MediaLibraryServiceLegacyStub s, AtomicReference ref, MediaSession.ControllerInfo c, MediaLibraryService.LibraryParams p, ConditionVariable cv) { Calls.ran("OooOO0o", s, ref, c, p, cv); }
    static void OooOO0(MediaLibraryServiceLegacyStub s, AtomicInteger n, ImmutableList items, List results, SettableFuture f) { Calls.ran("OooOO0", s, n, items, results, f); }
    static void OooOO0O(SettableFuture r, ListenableFuture f) { Calls.ran("OooOO0O", r, f); }
    static void OooO0o0(SettableFuture r, List items) { Calls.ran("OooO0o0", r, items); }
}
