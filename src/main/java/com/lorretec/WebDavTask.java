/*
 * Runnable that, for kind 2 only, passes url to loadWebDav on the top activity when that is a
 * BackUpActivity, then shows the connected toast if showHint equals Boolean.TRUE.
 */
package com.lorretec;

import android.app.Activity;

import com.github.tvbox.osc.ui.activity.BackUpActivity;

/** Posted by WebDavHelper; kind 2 brings the WebDAV session at url up for BackUpActivity. */
public final class WebDavTask implements Runnable {
    public final String url;
    public final Boolean showHint;
    public final int kind;

    public WebDavTask(String url, Boolean showHint, int kind) {
        this.url = url;
        this.showHint = showHint;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 2) return;
        Activity top = ActivityUtils.getTopActivity();
        if (top instanceof BackUpActivity) ((BackUpActivity) top).loadWebDav(url);
        // The toast depends only on showHint, so it shows even when the top activity is not a
        // BackUpActivity.
        if (Intrinsics.areEqual(showHint, Boolean.TRUE)) ToastHelper.show("WebDav已连接");
    }
}
