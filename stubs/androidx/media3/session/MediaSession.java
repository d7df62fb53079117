// Stands in for media3-session's androidx.media3.session.MediaSession: its controller info, callback and item list (passed on only).
package androidx.media3.session;

public class MediaSession {
    public static class ControllerInfo {
    }

    public interface ControllerCb {
    }

    public static class MediaItemsWithStartPosition {
    }
}
