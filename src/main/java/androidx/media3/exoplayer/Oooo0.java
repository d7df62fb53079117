package androidx.media3.exoplayer;

import com.google.common.base.Supplier;

import java.util.concurrent.atomic.AtomicBoolean;

/** Supplier whose value is selected by the index passed to the constructor. */
public final class Oooo0 implements Supplier {
    public final int OooO0o0;
    public final Object OooO0o;

    /**
     * The index comes second, after the captured object; swapping arguments cannot compile because
     * the index is an int.
     */
    public Oooo0(Object obj, int i) {
        this.OooO0o0 = i;
        this.OooO0o = obj;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        int i = this.OooO0o0;
        Object obj = this.OooO0o;
        // Any index other than 0 reads the flag, so the captured object must then be an
        // AtomicBoolean or the cast throws.
        switch (i) {
            case 0:
                return ExoPlayerImplInternal.OooO0OO((ExoPlayerImplInternal) obj);
            default:
                // Each call reads the flag anew, so the supplier reflects later changes to the
                // AtomicBoolean rather than its value at construction.
                return Boolean.valueOf(((AtomicBoolean) obj).get());
        }
    }
}
