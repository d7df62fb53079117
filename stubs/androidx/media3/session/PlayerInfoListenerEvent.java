// Stands in for media3-session's player-info listener event: a queued event handing a listener the player info and its reason.
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Calls;
import androidx.media3.common.util.ListenerSet;

public final class PlayerInfoListenerEvent implements ListenerSet.Event<Player.Listener> {
    public final PlayerInfo playerInfo;
    public final int reason;

    public PlayerInfoListenerEvent(PlayerInfo playerInfo, int reason) {
        this.playerInfo = playerInfo;
        this.reason = reason;
    }

    @Override
    public void invoke(Player.Listener listener) {
        Calls.ran("PlayerInfoListenerEvent", playerInfo, reason, listener);
    }
}
