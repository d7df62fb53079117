/*
 * Packs one of two DRM tasks and its two arguments into a Runnable so the work can run later. The
 * index chosen at construction picks the static method, and first and second must have the types
 * that method's casts expect.
 */
package androidx.media3.exoplayer.drm;

import androidx.media3.common.Format;

import com.google.common.util.concurrent.SettableFuture;

/** Runnable whose task is selected by the index passed to the constructor. */
public final class DrmTaskRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public DrmTaskRunnable(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                DefaultDrmSessionManager.PreacquiredSessionReference.OooO0O0((DefaultDrmSessionManager.PreacquiredSessionReference) first, (Format) second);
                return;
            // Any index except 0 runs the OfflineLicenseHelper branch, with second cast to the
            // SettableFuture it receives.
            default:
                OfflineLicenseHelper.OooO0o0((OfflineLicenseHelper) first, (SettableFuture) second);
                return;
        }
    }
}
