// Stands in for media3-session's androidx.media3.session.DefaultMediaNotificationProvider: its notification id provider.
package androidx.media3.session;

import androidx.media3.common.util.Calls;

public class DefaultMediaNotificationProvider {
    public interface NotificationIdProvider {
        int getNotificationId(MediaSession mediaSession);
    }

    public static class Builder {
        /** The id is the one the builder was given, whatever the session. */
        static int OooO0O0(int notificationId, MediaSession s) {
            Calls.ran("OooO0O0", notificationId, s);
            return notificationId;
        }
    }
}
