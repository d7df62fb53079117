// Stands in for media3-session's androidx.media3.session.legacy.MediaSessionCompat: its token (passed on only).
package androidx.media3.session.legacy;

public class MediaSessionCompat {
    public static class Token {
    }
}
