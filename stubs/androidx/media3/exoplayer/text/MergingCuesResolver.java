// Stands in for media3-exoplayer's MergingCuesResolver: its two cue conversions.
package androidx.media3.exoplayer.text;

import androidx.media3.common.util.Calls;
import androidx.media3.extractor.text.CuesWithTiming;

public class MergingCuesResolver {
    static Object OooO0O0(CuesWithTiming cues) { return Calls.ran("OooO0O0", cues); }
    static Object OooO00o(CuesWithTiming cues) { return Calls.ran("OooO00o", cues); }
}
