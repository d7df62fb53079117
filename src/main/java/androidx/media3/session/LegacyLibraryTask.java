/*
 * Holds four untyped values for two separate roles: as an AsyncFunction it turns a LibraryResult
 * into a search result future through LibrarySessionCallbacks, and as a legacy session task it
 * dispatches a custom command for the controller given at run time. Which role may be used depends
 * on what the caller stored, since each method casts the four slots to different types and a
 * mismatch throws ClassCastException.
 */
package androidx.media3.session;

import android.os.Bundle;
import android.os.ResultReceiver;

import com.google.common.util.concurrent.AsyncFunction;
import com.lorretec.LibrarySessionCallbacks;
import com.google.common.util.concurrent.ListenableFuture;

public final class LegacyLibraryTask implements MediaSessionLegacyStub.SessionTask, AsyncFunction {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public LegacyLibraryTask(Object obj, Object obj2, Object obj3, Object obj4) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        return LibrarySessionCallbacks.onSearchResultReady((MediaSession.ControllerInfo) this.first, (MediaLibraryService.MediaLibrarySession) this.second,
                (String) this.third, (MediaLibraryService.LibraryParams) this.fourth, (LibraryResult) obj);
    }

    @Override
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        MediaSessionLegacyStub.dispatchCustomCommand((MediaSessionLegacyStub) this.first, (SessionCommand) this.second, (Bundle) this.third, (ResultReceiver) this.fourth, controllerInfo);
    }
}
