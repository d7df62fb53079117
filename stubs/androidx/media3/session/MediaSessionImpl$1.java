// Stands in for media3-session's MediaSessionImpl's first inner callback: the handler that applies resolved items.
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Calls;

public class MediaSessionImpl$1 {
    static void applyResolvedItems(MediaSessionImpl$1 callback, MediaSession.MediaItemsWithStartPosition items, boolean play, MediaSession.ControllerInfo controller, Player.Commands commands) { Calls.ran("applyResolvedItems", callback, items, play, controller, commands); }
}
