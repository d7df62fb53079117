// Stands in for media3-session's androidx.media3.session.MediaBrowser: its listener and the handlers its tasks run.
package androidx.media3.session;

import androidx.media3.common.util.Calls;
import androidx.media3.common.util.Consumer;

public class MediaBrowser {
    public interface Listener {
    }

    public static class Builder {
        static void OooO00o(MediaControllerHolder holder, MediaBrowser browser) { Calls.ran("Builder.OooO00o", holder, browser); }
    }

    static void OooO0O0(Consumer consumer, Listener listener) { Calls.ran("OooO0O0", consumer, listener); }
}
