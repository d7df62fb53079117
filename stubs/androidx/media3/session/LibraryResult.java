// Stands in for media3-session's androidx.media3.session.LibraryResult (passed on only).
package androidx.media3.session;

public class LibraryResult {
}
