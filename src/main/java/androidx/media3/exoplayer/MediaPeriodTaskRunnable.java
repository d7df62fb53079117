package androidx.media3.exoplayer;

import android.util.Pair;

import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.collect.ImmutableList;

/** Runnable whose task is selected by the index passed to the constructor. */
public final class MediaPeriodTaskRunnable implements Runnable {
    /**
     * Set once by the constructor and read only by run(); nothing reassigns them.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The index is the second argument, between the first and the remaining two objects; each
     * object keeps its position when passed on.
     */
    public MediaPeriodTaskRunnable(Object first, int type, Object second, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Nothing is caught here, so a cast failure or an unchecked exception from the called method
     * reaches whoever runs the task.
     */
    @Override // java.lang.Runnable
    public final void run() {
        // Every index other than 0 takes the listener branch, so the three objects must match the
        // types that branch casts to.
        switch (this.type) {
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
                // Negative indices also reach this branch.
                return;
        }
    }
}
