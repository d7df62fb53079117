// Stands in for media3-exoplayer's androidx.media3.exoplayer.source.MediaSource: its period id (passed on only).
package androidx.media3.exoplayer.source;

public interface MediaSource {
    class MediaPeriodId {
    }
}
