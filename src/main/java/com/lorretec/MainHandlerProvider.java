/*
 * Shared no-argument function whose invoke builds a new main-looper Handler on each call, so work
 * posted to it runs on the UI thread.
 */
package com.lorretec;

import android.os.Handler;
import android.os.Looper;

public final class MainHandlerProvider extends FunctionBase implements Function0 {
    public static final MainHandlerProvider INSTANCE = new MainHandlerProvider();

    @Override
    public final Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }

    public MainHandlerProvider() {
        super(0);
    }
}
