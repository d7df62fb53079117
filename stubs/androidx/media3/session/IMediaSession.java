// Stands in for media3-session's AIDL interface androidx.media3.session.IMediaSession (passed on only).
package androidx.media3.session;

public interface IMediaSession {
}
