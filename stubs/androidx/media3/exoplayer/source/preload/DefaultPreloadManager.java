// Stands in for media3-exoplayer's DefaultPreloadManager: a preload status and its two status tests.
package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.util.Calls;

public class DefaultPreloadManager {
    public static class Status {
    }

    public static class SourcePreloadControl {
        static boolean OooO0OO(Status status) { return Calls.ran("OooO0OO", status) != null; }
        static boolean OooO0O0(Status status) { return Calls.ran("OooO0O0", status) != null; }
    }
}
