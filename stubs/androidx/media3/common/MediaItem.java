// Stands in for media3-common's androidx.media3.common.MediaItem (passed on only).
package androidx.media3.common;

public class MediaItem {
}
