/*
 * Gives every screen two public self-references for subclasses and listener objects, and forwards
 * each runtime-permission result to PermissionRequest.onResult after the platform's own handling.
 */
package com.github.tvbox.osc.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import com.lorretec.PermissionRequest;

/** Base of the app's screens. */
public class BaseActivity extends Activity {
    public BaseActivity activityContext;
    public Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, so both fields are null before it runs.
        activityContext = this;
        mContext = this;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionRequest.onResult(requestCode, permissions, grantResults);
    }
}
