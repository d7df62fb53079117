// Stands in for media3-session's androidx.media3.session.PlayerInfo (passed on only).
package androidx.media3.session;

public class PlayerInfo {
}
