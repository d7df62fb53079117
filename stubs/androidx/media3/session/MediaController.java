// Stands in for media3-session's androidx.media3.session.MediaController: its listener (passed on only).
package androidx.media3.session;

public class MediaController {
    public interface Listener {
    }
}
