/*
 * Wraps an immutable list so one object can act as a remote controller task, sending the list as
 * command buttons or button preferences by type, or as a session task that hands the list to
 * MediaSessionStub.runButtonsTask.
 */
package androidx.media3.session;

import android.os.RemoteException;

import com.google.common.collect.ImmutableList;

public final class ControllerTaskAdapter implements MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    // Selects which target this shared task forwards to.
    public final int type;
    public final ImmutableList task;

    public ControllerTaskAdapter(int i, ImmutableList items) {
        this.type = i;
        this.task = items;
    }

    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        // Type 0 sends command buttons; any other value sends button preferences.
        switch (this.type) {
            case 0:
                MediaSessionImpl.sendCommandButtons(this.task, controllerCb, i);
                return;
            default:
                MediaSessionImpl.sendCommandButtonPreferences(this.task, controllerCb, i);
                return;
        }
    }

    @Override
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // Ignores type, so both kinds of adapter run the same buttons task here.
        return MediaSessionStub.runButtonsTask(this.task, mediaSessionImpl, controllerInfo, i);
    }
}
