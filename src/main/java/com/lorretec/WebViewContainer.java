package com.lorretec;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

/** Holds a WebView until it is released; the release runs on the main thread. */
public final class WebViewContainer {
    public WebView webView;

    public WebViewContainer(WebView webView) {
        this.webView = webView;
    }

    /** Stops and blanks the page; with destroy, also destroys the view and drops it. */
    public void stop(boolean destroy) {
        // The WebView is touched only on the main thread, so the work is posted and runs later,
        // even when called from there.
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(1, this, destroy));
    }
}
