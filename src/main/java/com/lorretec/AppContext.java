/*
 * Returns App.instance as a Context for code that has none.
 */
package com.lorretec;

import android.content.Context;
import com.github.tvbox.osc.base.App;

/** The application context. */
public final class AppContext {
    private AppContext() {
    }

    public static Context get() {
        return App.instance;
    }
}
