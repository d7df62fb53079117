package androidx.media3.exoplayer;

import android.util.Pair;

import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.collect.ImmutableList;

/** Runnable whose task is selected by the index passed to the constructor. */
public final class o000oOoO implements Runnable {
    public final int OooO0o0;
    public final Object OooO0o;
    public final Object OooO0oO;
    public final Object OooO0oo;

    /**
     * The index is the second argument, between the first and the remaining two objects; each
     * object keeps its position when passed on.
     */
    public o000oOoO(Object first, int i, Object second, Object third) {
        this.OooO0o0 = i;
        this.OooO0o = first;
        this.OooO0oO = second;
        this.OooO0oo = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.OooO0o0;
        Object third = this.OooO0oo;
        Object second = this.OooO0oO;
        Object first = this.OooO0o;
        // Every index other than 0 takes the listener branch, so the three objects must match the
        // types that branch casts to.
        switch (i) {
            case 0:
                // The casts require a MediaPeriodQueue, an ImmutableList.Builder and a
                // MediaPeriodId in that order; a mismatch throws ClassCastException when the task
                // runs, not when it is built.
                MediaPeriodQueue.OooO00o((MediaPeriodQueue) first, (ImmutableList.Builder) second, (MediaSource.MediaPeriodId) third);
                return;
            default:
                // The third object is cast to Exception, so it may be null without failing the
                // cast.
                MediaSourceList.ForwardingEventListener.OooO((MediaSourceList.ForwardingEventListener) first, (Pair) second, (Exception) third);
                return;
        }
    }
}
