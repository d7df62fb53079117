/*
 * Carries one of two ad-related tasks with three arguments as a Runnable to execute later. Index 0
 * passes a MediaPeriodId and an IOException to AdsMediaSource.AdPrepareListener; any other index
 * passes an ImmutableMap and a Timeline to ServerSideAdInsertionMediaSource. Arguments are cast
 * only in run, so a wrong order shows up when the task runs, not when it is built.
 */
package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.collect.ImmutableMap;

import java.io.IOException;

/** Runnable whose task is selected by the index passed to the constructor. */
public final class AdsTaskRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public AdsTaskRunnable(Object first, int type, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                AdsMediaSource.AdPrepareListener.OooO0O0((AdsMediaSource.AdPrepareListener) first, (MediaSource.MediaPeriodId) second, (IOException) third);
                return;
            default:
                ServerSideAdInsertionMediaSource.OooO00o((ServerSideAdInsertionMediaSource) first, (ImmutableMap) second, (Timeline) third);
                return;
        }
    }
}
