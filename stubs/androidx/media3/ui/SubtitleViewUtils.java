// Stands in for media3-ui's SubtitleViewUtils: its two span tests.
package androidx.media3.ui;

import androidx.media3.common.util.Calls;

public class SubtitleViewUtils {
    static boolean OooO0O0(Object span) { return Calls.ran("OooO0O0", span) != null; }
    static boolean OooO00o(Object span) { return Calls.ran("OooO00o", span) != null; }
}
