// Stands in for media3-exoplayer's MergingMediaPeriod: the handler its function runs.
package androidx.media3.exoplayer.source;

import androidx.media3.common.util.Calls;

public class MergingMediaPeriod {
    static Object OooO00o(MediaPeriod value) { return Calls.ran("MergingMediaPeriod", value); }
}
