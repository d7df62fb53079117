/*
 * Shared no-argument function whose invoke builds a new loading dialog on the current top
 * activity. The dialog shows a spinner, a wait label and a searching-for-new-data detail, dims the
 * background by half, and can be cancelled with no cancel callback.
 */
package com.lorretec;

public final class LoadingDialogProvider extends FunctionBase implements Function0 {
    public static final LoadingDialogProvider INSTANCE = new LoadingDialogProvider();

    @Override
    public final LoadingDialog invoke() {
        LoadingDialog dialog = new LoadingDialog(ActivityUtils.getTopActivity());
        dialog.setStyle(LoadingStyle.SPIN_INDETERMINATE);
        dialog.setLabel("稍等片刻");
        dialog.setDetailsLabel("系统正在搜索新数据");
        dialog.progressDialog.setCancelable(true);
        dialog.progressDialog.setOnCancelListener(null);
        dialog.animateSpeed = 1;
        dialog.dimAmount = 0.5f;

        return dialog;
    }

    public LoadingDialogProvider() {
        super(0);
    }
}
