/*
 * Static helpers: error logging under the "App" tag with the stack trace, dp-to-pixel conversion,
 * and a touchscreen feature check.
 */
package com.lorretec;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

/** Error logging and screen helpers. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void logError(Throwable throwable) {
        Log.e("App", String.valueOf(throwable), throwable);
    }

    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel: 15 dp at density 1.5 gives 22.5 + 0.5, truncated to 23.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isTouchDevice(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN);
    }
}
