/*
 * Wraps either an ExoPlayerImplInternal query or an AtomicBoolean read as a Guava Supplier, chosen
 * by the index given at construction; target must match that choice or get throws
 * ClassCastException.
 */
package androidx.media3.exoplayer;

import com.google.common.base.Supplier;

import java.util.concurrent.atomic.AtomicBoolean;

/** Supplier whose value is selected by the index passed to the constructor. */
public final class PlayerInternalSupplier implements Supplier {
    public final int type;
    public final Object target;

    public PlayerInternalSupplier(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.type) {
            case 0:
                return ExoPlayerImplInternal.OooO0OO((ExoPlayerImplInternal) target);
            default:
                // The flag is read on each get call, so the result follows later changes to it.
                return Boolean.valueOf(((AtomicBoolean) target).get());
        }
    }
}
