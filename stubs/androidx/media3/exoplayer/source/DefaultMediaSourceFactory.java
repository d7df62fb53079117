// Stands in for media3-exoplayer's DefaultMediaSourceFactory: its delegate factory loader's handlers.
package androidx.media3.exoplayer.source;

import androidx.media3.common.util.Calls;
import androidx.media3.datasource.DataSource;

public class DefaultMediaSourceFactory {
    public static class DelegateFactoryLoader {
        static Object OooO0OO(Class c, DataSource.Factory f) { return Calls.ran("OooO0OO", c, f); }
        static Object OooO0O0(Class c, DataSource.Factory f) { return Calls.ran("OooO0O0", c, f); }
        static Object OooO00o(Class c, DataSource.Factory f) { return Calls.ran("OooO00o", c, f); }
        static Object OooO0o0(DelegateFactoryLoader l, DataSource.Factory f) { return Calls.ran("OooO0o0", l, f); }
    }
}
