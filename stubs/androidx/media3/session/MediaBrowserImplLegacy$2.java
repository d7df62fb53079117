// Stands in for media3-session's MediaBrowserImplLegacy's second inner callback: the handler it notifies a listener by.
package androidx.media3.session;

import androidx.media3.common.util.Calls;

import java.util.List;

public class MediaBrowserImplLegacy$2 {
    static void OooO00o(MediaBrowserImplLegacy$2 callback, String parentId, List items, MediaBrowser.Listener listener) { Calls.ran("OooO00o", callback, parentId, items, listener); }
}
