// Stands in for media3-session's androidx.media3.session.PlayerWrapper (passed on only).
package androidx.media3.session;

public class PlayerWrapper {
}
