/*
 * Chains a LibraryResult into a further future for the legacy library stub, mapping it either as a
 * children result or as a search result.
 */
package androidx.media3.session;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class LibraryResultMapper implements AsyncFunction {
    // Selects which target this shared function forwards to.
    public final int type;
    public final MediaLibraryServiceLegacyStub stub;

    public LibraryResultMapper(MediaLibraryServiceLegacyStub mediaLibraryServiceLegacyStub, int i) {
        this.type = i;
        this.stub = mediaLibraryServiceLegacyStub;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        // Type 0 maps children; any other value maps search results. Input that is not a
        // LibraryResult fails the cast.
        switch (this.type) {
            case 0:
                return MediaLibraryServiceLegacyStub.mapChildrenResult(this.stub, (LibraryResult) obj);
            default:
                return MediaLibraryServiceLegacyStub.mapSearchResult(this.stub, (LibraryResult) obj);
        }
    }
}
