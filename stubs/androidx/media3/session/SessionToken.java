// Stands in for media3-session's androidx.media3.session.SessionToken: the handler that builds it from a legacy token.
package androidx.media3.session;

import android.content.Context;

import androidx.media3.common.util.Calls;
import androidx.media3.session.legacy.MediaControllerCompat;
import androidx.media3.session.legacy.MediaSessionCompat;

import com.google.common.util.concurrent.SettableFuture;

public class SessionToken {
    static void OooO00o(Context context, String packageName, MediaSessionCompat.Token token, MediaControllerCompat c, SettableFuture f) { Calls.ran("SessionToken.OooO00o", context, packageName, token, c, f); }
}
