// Stands in for media3-exoplayer's TrackGroupArray: the handler its function runs.
package androidx.media3.exoplayer.source;

import androidx.media3.common.util.Calls;

public class TrackGroupArray {
    static Object OooO00o(androidx.media3.common.TrackGroup value) { return Calls.ran("TrackGroupArray", value); }
}
