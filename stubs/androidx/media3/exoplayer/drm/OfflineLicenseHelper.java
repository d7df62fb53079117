// Stands in for media3-exoplayer's OfflineLicenseHelper: the handler given a future to complete.
package androidx.media3.exoplayer.drm;

import androidx.media3.common.util.Calls;

import com.google.common.util.concurrent.SettableFuture;

public class OfflineLicenseHelper {
    static void OooO0o0(OfflineLicenseHelper helper, SettableFuture future) { Calls.ran("OooO0o0", helper, future); }
}
