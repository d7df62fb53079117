// Stands in for media3-exoplayer's ServerSideAdInsertionMediaSource: the handler its task runs.
package androidx.media3.exoplayer.source.ads;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Calls;

import com.google.common.collect.ImmutableMap;

public class ServerSideAdInsertionMediaSource {
    static void OooO00o(ServerSideAdInsertionMediaSource s, ImmutableMap map, Timeline t) { Calls.ran("OooO00o", s, map, t); }
}
