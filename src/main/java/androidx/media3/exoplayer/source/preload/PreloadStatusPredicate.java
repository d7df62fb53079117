package androidx.media3.exoplayer.source.preload;

import com.google.common.base.Predicate;

/** Predicate on a preload status, selected by the index passed to the constructor. */
public final class PreloadStatusPredicate implements Predicate {
    /**
     * Final, so a given instance always applies the same test.
     */
    public final int type;

    /**
     * The index decides which status test apply() runs.
     */
    public PreloadStatusPredicate(int type) {
        this.type = type;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        // Every index except 0 uses the second test, so any unexpected index still yields a
        // result.
        switch (this.type) {
            case 0:
                // The argument must be a DefaultPreloadManager.Status, otherwise the cast throws.
                return DefaultPreloadManager.SourcePreloadControl.OooO0OO((DefaultPreloadManager.Status) obj);
            default:
                // Both branches cast to Status, so the index changes only the test, never the
                // accepted argument type.
                return DefaultPreloadManager.SourcePreloadControl.OooO0O0((DefaultPreloadManager.Status) obj);
        }
    }
}
