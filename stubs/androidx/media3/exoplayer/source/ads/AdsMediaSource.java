// Stands in for media3-exoplayer's AdsMediaSource: its ad prepare listener's handler.
package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.util.Calls;
import androidx.media3.exoplayer.source.MediaSource;

import java.io.IOException;

public class AdsMediaSource {
    public static class AdPrepareListener {
        static void OooO0O0(AdPrepareListener l, MediaSource.MediaPeriodId id, IOException e) { Calls.ran("OooO0O0", l, id, e); }
    }
}
