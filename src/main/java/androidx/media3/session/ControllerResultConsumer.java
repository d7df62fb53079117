/*
 * Adapts a pending result future to a Consumer: accept passes the future, with the stored
 * controller and sequence number, to one of two static senders on MediaSessionStub, chosen by
 * type.
 */
package androidx.media3.session;

import androidx.media3.common.util.Consumer;

import com.google.common.util.concurrent.ListenableFuture;

public final class ControllerResultConsumer implements Consumer {
    // Selects which target this shared consumer forwards to.
    public final int type;
    public final MediaSession.ControllerInfo controllerInfo;
    public final int seq;

    /**
     * Argument order differs from field order: i is the sequence number and i2 the type, so (info,
     * 7, 0) sends a session result for sequence 7.
     */
    public ControllerResultConsumer(MediaSession.ControllerInfo controllerInfo, int i, int i2) {
        this.type = i2;
        this.controllerInfo = controllerInfo;
        this.seq = i;
    }

    @Override
    public final void accept(Object obj) {
        // Only 0 picks the session sender; every other value goes to the library sender.
        switch (this.type) {
            case 0:
                MediaSessionStub.sendSessionResult(this.controllerInfo, this.seq, (ListenableFuture) obj);
                return;
            default:
                MediaSessionStub.sendLibraryResult(this.controllerInfo, this.seq, (ListenableFuture) obj);
                return;
        }
    }
}
