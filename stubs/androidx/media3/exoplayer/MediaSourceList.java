// Stands in for media3-exoplayer's MediaSourceList: its forwarding event listener's handler.
package androidx.media3.exoplayer;

import android.util.Pair;

import androidx.media3.common.util.Calls;

public class MediaSourceList {
    public static class ForwardingEventListener {
        static void OooO(ForwardingEventListener listener, Pair pair, Exception e) { Calls.ran("OooO", listener, pair, e); }
    }
}
