// Stands in for media3-exoplayer's androidx.media3.exoplayer.analytics.PlayerId (passed on only).
package androidx.media3.exoplayer.analytics;

public class PlayerId {
}
