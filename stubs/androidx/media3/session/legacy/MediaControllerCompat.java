// Stands in for media3-session's androidx.media3.session.legacy.MediaControllerCompat (passed on only).
package androidx.media3.session.legacy;

public class MediaControllerCompat {
}
