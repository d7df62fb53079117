// Stands in for media3-session's androidx.media3.session.MediaSessionServiceLegacyStub: the handler its task runs.
package androidx.media3.session;

import androidx.media3.common.util.Calls;
import androidx.media3.common.util.ConditionVariable;

import java.util.concurrent.atomic.AtomicReference;

public class MediaSessionServiceLegacyStub {
    static void OooO00o(MediaSessionServiceLegacyStub s, AtomicReference ref, MediaSession.ControllerInfo c, ConditionVariable cv) { Calls.ran("OooO00o", s, ref, c, cv); }
}
