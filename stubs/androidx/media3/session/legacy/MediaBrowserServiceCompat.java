// Stands in for media3-session's androidx.media3.session.legacy.MediaBrowserServiceCompat: its result (passed on only).
package androidx.media3.session.legacy;

public class MediaBrowserServiceCompat {
    public static class Result {
    }
}
