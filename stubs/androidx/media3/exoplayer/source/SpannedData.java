// Stands in for media3-exoplayer's SpannedData: the handler run on a removed value.
package androidx.media3.exoplayer.source;

import androidx.media3.common.util.Calls;

public class SpannedData {
    static void OooO00o(Object value) { Calls.ran("SpannedData", value); }
}
