/*
 * Each invoke builds and shows a new spinning loading dialog over the current activity, carrying
 * backup-in-progress labels. The shared INSTANCE is what WebDavHelper hands to Intrinsics.lazy.
 */
package com.lorretec;

import android.app.Activity;

public final class LoadingDialogFactory extends FunctionBase implements Function0 {
    public static final LoadingDialogFactory INSTANCE = new LoadingDialogFactory();

    public LoadingDialogFactory() {
        super(0);
    }

    @Override
    public final LoadingDialog invoke() {
        Activity activity = ActivityUtils.getCurrentActivity();
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.setStyle(LoadingStyle.SPIN_INDETERMINATE);
        loadingDialog.setLabel("备份中，请稍后");
        loadingDialog.setDetailsLabel("请稍后~");
        // The user cannot cancel it, so whoever holds the returned dialog must dismiss it.
        loadingDialog.progressDialog.setCancelable(false);
        loadingDialog.progressDialog.setOnCancelListener(null);
        loadingDialog.animateSpeed = 2;
        loadingDialog.dimAmount = 0.5f;
        loadingDialog.show();
        return loadingDialog;
    }
}
