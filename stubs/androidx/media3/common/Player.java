// Stands in for media3-common's androidx.media3.common.Player: its listener and command set (passed on only).
package androidx.media3.common;

public interface Player {
    interface Listener {
    }

    final class Commands {
    }
}
