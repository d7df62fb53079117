/*
 * Wraps two static SubtitleViewUtils checks as a Guava Predicate, choosing between them by the
 * integer given at construction.
 */
package androidx.media3.ui;

import com.google.common.base.Predicate;

public final class SubtitleSpanPredicate implements Predicate {

    public final int type;

    public SubtitleSpanPredicate(int type) {
        this.type = type;
    }

    // The stored selector decides which check is applied
    @Override
    public final boolean apply(Object obj) {
        // Selector 0 runs OooO0O0, and every other value, including negatives, falls through to
        // OooO00o.
        switch (this.type) {
            case 0:
                return SubtitleViewUtils.OooO0O0(obj);
            default:
                return SubtitleViewUtils.OooO00o(obj);
        }
    }
}
