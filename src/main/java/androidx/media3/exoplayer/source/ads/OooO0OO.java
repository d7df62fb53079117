package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.collect.ImmutableMap;

import java.io.IOException;

/** Runnable whose task is selected by the index passed to the constructor. */
public final class OooO0OO implements Runnable {
    public final int OooO0o0;
    public final Object OooO0o;
    public final Object OooO0oO;
    public final Object OooO0oo;

    /**
     * The index is the second argument; the remaining objects keep their order when passed on.
     */
    public OooO0OO(Object first, int i, Object second, Object third) {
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
        // Only index 0 reaches the ad prepare listener; all other values run the server-side ad
        // insertion branch.
        switch (i) {
            case 0:
                // The third object is cast to IOException, so null passes the cast while any other
                // type throws when run.
                AdsMediaSource.AdPrepareListener.OooO0O0((AdsMediaSource.AdPrepareListener) first, (MediaSource.MediaPeriodId) second, (IOException) third);
                return;
            default:
                // Indices other than 0 require a media source, an ImmutableMap and a Timeline, in
                // that order.
                ServerSideAdInsertionMediaSource.OooO00o((ServerSideAdInsertionMediaSource) first, (ImmutableMap) second, (Timeline) third);
                return;
        }
    }
}
