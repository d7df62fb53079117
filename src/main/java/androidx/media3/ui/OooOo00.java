package androidx.media3.ui;

import com.google.common.base.Predicate;

public final class OooOo00 implements Predicate {

    public final int OooO0o0;

    public OooOo00(int i) {
        this.OooO0o0 = i;
    }

    // The stored selector decides which check is applied
    @Override
    public final boolean apply(Object obj) {
        // Selector 0 uses SubtitleViewUtils.OooO0O0; any other value falls back to
        // SubtitleViewUtils.OooO00o.
        switch (this.OooO0o0) {
            case 0:
                return SubtitleViewUtils.OooO0O0(obj);
            default:
                return SubtitleViewUtils.OooO00o(obj);
        }
    }
}
