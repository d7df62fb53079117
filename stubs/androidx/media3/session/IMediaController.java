// Stands in for media3-session's AIDL interface androidx.media3.session.IMediaController: a binder read as a controller.
package androidx.media3.session;

import android.os.IBinder;
import android.os.IInterface;

public interface IMediaController extends IInterface {
    String DESCRIPTOR = "androidx.media3.session.IMediaController";

    final class Stub {
        public static IMediaController asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IMediaController ? (IMediaController) local : () -> binder;
        }
    }
}
