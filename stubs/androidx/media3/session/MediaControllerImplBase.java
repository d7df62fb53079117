// Stands in for media3-session's androidx.media3.session.MediaControllerImplBase: its remote session task and handlers.
package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

import androidx.media3.common.Player;
import androidx.media3.common.Rating;
import androidx.media3.common.util.Calls;

public class MediaControllerImplBase {
    public interface RemoteSessionTask {
        void run(IMediaSession iSession, int seq) throws RemoteException;
    }

    /**
     * Only records the call; unlike media3, nothing is sent to the IMediaSession.
     */
    static void sendRating(MediaControllerImplBase b, String mediaId, Rating r, IMediaSession s, int seq) { Calls.ran(b, mediaId, r, s, seq); }
    static void sendCustomCommand(MediaControllerImplBase b, SessionCommand command, Bundle args, IMediaSession s, int seq) { Calls.ran(b, command, args, s, seq); }
    static void OooOO0(int value, Player.Listener l) { Calls.ran(value, l); }
}
