// Stands in for media3-exoplayer's SampleQueue: its shared sample metadata and the handler run on it.
package androidx.media3.exoplayer.source;

import androidx.media3.common.util.Calls;

public class SampleQueue {
    public static class SharedSampleMetadata {
    }

    static void OooO00o(SharedSampleMetadata metadata) { Calls.ran("OooO00o", metadata); }
}
