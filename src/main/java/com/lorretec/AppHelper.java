/*
 * getApplication returns App.instance. hideSoftInput asks the input method service to close the
 * keyboard for the view's window, and does nothing when that service is unavailable.
 */
package com.lorretec;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import com.github.tvbox.osc.base.App;

/** The application, and hiding the soft keyboard. */
public final class AppHelper {
    private AppHelper() {
    }

    public static Application getApplication() {
        return App.instance;
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
