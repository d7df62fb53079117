// Stands in for media3-datasource's DefaultHttpDataSource: the header map's filters that drop null names.
package androidx.media3.datasource;

import androidx.media3.common.util.Calls;

import java.util.Map;

public class DefaultHttpDataSource {
    public static class NullFilteringHeadersMap {
        static boolean OooO0O0(Map.Entry entry) { Calls.ran("OooO0O0", entry); return entry.getKey() != null; }
        static boolean OooO00o(String name) { Calls.ran("OooO00o", name); return name != null; }
    }
}
