// Stands in for media3-exoplayer's androidx.media3.exoplayer.source.MediaPeriod (passed on only).
package androidx.media3.exoplayer.source;

public interface MediaPeriod {
}
