/*
 * Passes a pending library result future and a legacy browser service Result to a static sender
 * when run, choosing children, item or search handling by type. The future and Result are handed
 * on unchanged.
 */
package androidx.media3.session;

import androidx.media3.session.legacy.MediaBrowserServiceCompat;

import com.google.common.util.concurrent.ListenableFuture;

public final class LegacyResultRunnable implements Runnable {
    // Selects which target this shared runnable forwards to.
    public final int type;
    public final ListenableFuture future;
    public final MediaBrowserServiceCompat.Result result;

    /**
     * Type is the last argument: 0 sends children, 1 a single item, and any other value a search
     * result.
     */
    public LegacyResultRunnable(ListenableFuture pendingResult, MediaBrowserServiceCompat.Result result, int i) {
        this.type = i;
        this.future = pendingResult;
        this.result = result;
    }

    @Override
    public final void run() {
        int i = this.type;
        MediaBrowserServiceCompat.Result result = this.result;
        ListenableFuture pendingResult = this.future;
        switch (i) {
            case 0:
                MediaLibraryServiceLegacyStub.sendChildrenResult(pendingResult, result);
                return;
            case 1:
                MediaLibraryServiceLegacyStub.sendItemResult(pendingResult, result);
                return;
            default:
                MediaLibraryServiceLegacyStub.sendSearchResult(pendingResult, result);
                return;
        }
    }
}
