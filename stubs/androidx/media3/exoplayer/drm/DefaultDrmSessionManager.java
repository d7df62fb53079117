// Stands in for media3-exoplayer's DefaultDrmSessionManager: its preacquired session reference's handler.
package androidx.media3.exoplayer.drm;

import androidx.media3.common.Format;
import androidx.media3.common.util.Calls;

public class DefaultDrmSessionManager {
    public static class PreacquiredSessionReference {
        static void OooO0O0(PreacquiredSessionReference reference, Format format) { Calls.ran("OooO0O0", reference, format); }
    }
}
