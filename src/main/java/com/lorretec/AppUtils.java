/*
 * Returns App.instance for callers that need the running Application.
 */
package com.lorretec;

import android.app.Application;
import com.github.tvbox.osc.base.App;

/** The running application. */
public final class AppUtils {
    private AppUtils() {
    }

    public static Application getApp() {
        return App.instance;
    }
}
