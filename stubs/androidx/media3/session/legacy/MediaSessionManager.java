// Stands in for media3-session's androidx.media3.session.legacy.MediaSessionManager: its remote user info (passed on only).
package androidx.media3.session.legacy;

public class MediaSessionManager {
    public static class RemoteUserInfo {
    }
}
