/*
 * Captures one int and feeds it, with the object the caller supplies, to one of several static
 * methods, so a single class can act as a Function, a ListenerSet.Event, a RemoteControllerTask, a
 * Consumer and a NotificationIdProvider. Each interface method branches on kind with its own case
 * numbers, so one kind picks a branch in every method at once: kind 1 sends run to OooO0O0, apply
 * to MediaControllerStub.OooO00o and accept to MediaSessionStub.OooOo.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

import com.google.common.base.Function;

/** Callback holding one int value; the call made is selected by the index passed to the constructor. */
public final class IntValueCallback implements Function, ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, Consumer, DefaultMediaNotificationProvider.NotificationIdProvider {
    public final int kind;
    public final int value;

    public IntValueCallback(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Neither invoke nor getNotificationId reads kind; only value is forwarded.
        MediaControllerImplBase.OooOO0(value, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        switch (kind) {
            case 1:
                MediaSessionImpl.PlayerListener.OooO0O0(value, controllerCb, i);
                return;
            // Every kind except 1, including 0 and 3 to 5 used by other methods, reaches OooOOo
            // here.
            default:
                MediaSessionImpl.PlayerListener.OooOOo(value, controllerCb, i);
                return;
        }
    }

    @Override // com.google.common.base.Function
    public Object apply(Object obj) {
        switch (kind) {
            case 0:
                return ConnectionState.OooO00o(value, (Bundle) obj);
            default:
                return MediaControllerStub.OooO00o(value, (Bundle) obj);
        }
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object obj) {
        switch (kind) {
            case 3:
                MediaSessionStub.Oooo0oo(value, (PlayerWrapper) obj);
                return;
            case 4:
                MediaSessionStub.Ooooooo(value, (PlayerWrapper) obj);
                return;
            case 5:
                MediaSessionStub.OooOOOO(value, (PlayerWrapper) obj);
                return;
            // Kinds 0 to 2 and any value above 5 or below 0 all land here.
            default:
                MediaSessionStub.OooOo(value, (PlayerWrapper) obj);
                return;
        }
    }

    @Override // androidx.media3.session.DefaultMediaNotificationProvider.NotificationIdProvider
    public int getNotificationId(MediaSession mediaSession) {
        return DefaultMediaNotificationProvider.Builder.OooO0O0(this.value, mediaSession);
    }
}
