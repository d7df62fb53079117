/*
 * Runnable that does one of two jobs chosen by kind. Kind 0 passes flag to the audio event
 * dispatcher's skip-silence notification. Any other kind stops the container's web view and loads
 * a blank page.
 */
package com.lorretec;

import android.webkit.WebView;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public TaskRunnable(int i, Object obj, boolean z) {
        this.kind = i;
        this.target = obj;
        this.flag = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        boolean z = this.flag;
        Object obj = this.target;
        switch (i) {
            case 0:
                AudioRendererEventListener.EventDispatcher.notifySkipSilenceEnabledChanged((AudioRendererEventListener.EventDispatcher) obj, z);
                return;
            default:
                WebViewContainer webViewContainer = (WebViewContainer) obj;
                WebView webView = webViewContainer.webView;
                if (webView != null) {
                    webView.stopLoading();
                    webViewContainer.webView.loadUrl("about:blank");
                    // With flag set, the view is also emptied, destroyed and its reference
                    // cleared, so a later run finds it null and does nothing.
                    if (z) {
                        webViewContainer.webView.removeAllViews();
                        webViewContainer.webView.destroy();
                        webViewContainer.webView = null;
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
