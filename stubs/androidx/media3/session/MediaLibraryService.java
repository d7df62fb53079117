// Stands in for media3-session's androidx.media3.session.MediaLibraryService: its session and params (passed on only).
package androidx.media3.session;

public class MediaLibraryService {
    public static class MediaLibrarySession {
    }

    public static class LibraryParams {
    }
}
