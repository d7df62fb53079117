package androidx.media3.session;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * The list must be an ImmutableList, as the constructor enforces.
 */
public final class SessionListTask implements MediaSessionStub.SessionTask {
    // Selects which target this shared task forwards to.
    public final int type;
    public final List list;

    public SessionListTask(ImmutableList items, int i) {
        this.type = i;
        this.list = items;
    }

    @Override
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        // Type 0 replaces the media items; any other value adds them.
        switch (this.type) {
            case 0:
                return MediaSessionStub.runSetMediaItemsTask(this.list, mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.runAddMediaItemsTask(this.list, mediaSessionImpl, controllerInfo, i);
        }
    }
}
