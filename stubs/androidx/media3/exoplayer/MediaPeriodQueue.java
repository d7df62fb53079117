// Stands in for media3-exoplayer's MediaPeriodQueue: the handler its task runs.
package androidx.media3.exoplayer;

import androidx.media3.common.util.Calls;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.collect.ImmutableList;

public class MediaPeriodQueue {
    static void OooO00o(MediaPeriodQueue queue, ImmutableList.Builder builder, MediaSource.MediaPeriodId id) { Calls.ran("OooO00o", queue, builder, id); }
}
