// Stands in for media3-common's androidx.media3.common.util.ListenerSet: listener events queued by event id.
package androidx.media3.common.util;

import java.util.ArrayList;
import java.util.List;

public final class ListenerSet<T> {
    public interface Event<T> {
        void invoke(T listener);
    }

    /** Each queued event as {event id, event}, in queue order; nothing is sent until flushed. */
    public final List<Object[]> queued = new ArrayList<>();

    public void queueEvent(int eventFlag, Event<T> event) {
        queued.add(new Object[] {eventFlag, event});
    }
}
