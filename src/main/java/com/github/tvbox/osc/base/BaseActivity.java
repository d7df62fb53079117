package com.github.tvbox.osc.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/** Base of the app's screens. */
public class BaseActivity extends Activity {
    public BaseActivity activityContext;
    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        mContext = this;
    }
}
