// Stands in for media3-session's androidx.media3.session.MediaNotification: its provider callback (passed on only).
package androidx.media3.session;

public class MediaNotification {
    public interface Provider {
        interface Callback {
        }
    }
}
