package androidx.media3.exoplayer.drm;

import androidx.media3.common.Format;

import com.google.common.util.concurrent.SettableFuture;

/** Runnable whose task is selected by the index passed to the constructor. */
public final class OooO0o implements Runnable {
    public final int OooO0o0;
    public final Object OooO0o;
    public final Object OooO0oO;

    /**
     * The index comes last, after both captured objects.
     */
    public OooO0o(Object first, Object second, int i) {
        this.OooO0o0 = i;
        this.OooO0o = first;
        this.OooO0oO = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.OooO0o0;
        Object second = this.OooO0oO;
        Object first = this.OooO0o;
        // Only index 0 reaches the session reference; all other values run the license helper
        // branch.
        switch (i) {
            case 0:
                // The second object must be a Format for index 0; a wrong type only fails when
                // run() executes.
                DefaultDrmSessionManager.PreacquiredSessionReference.OooO0O0((DefaultDrmSessionManager.PreacquiredSessionReference) first, (Format) second);
                return;
            default:
                // For indices other than 0 the second object must be a SettableFuture, which the
                // called method receives to complete.
                OfflineLicenseHelper.OooO0o0((OfflineLicenseHelper) first, (SettableFuture) second);
                return;
        }
    }
}
