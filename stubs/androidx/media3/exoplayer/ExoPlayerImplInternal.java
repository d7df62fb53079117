// Stands in for media3-exoplayer's ExoPlayerImplInternal: the handler its supplier reads.
package androidx.media3.exoplayer;

import androidx.media3.common.util.Calls;

public class ExoPlayerImplInternal {
    static Object OooO0OO(ExoPlayerImplInternal internal) { return Calls.ran("OooO0OO", internal); }
}
