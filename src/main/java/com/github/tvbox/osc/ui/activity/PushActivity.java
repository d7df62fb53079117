/*
 * Sets up the push screen and gives its button an ActionClickListener of kind 4, bound to this
 * activity, which runs when the button is clicked.
 */
package com.github.tvbox.osc.ui.activity;

import android.os.Bundle;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.lorretec.ActionClickListener;

/** Pushes the address on the clipboard to the detail screen. */
public class PushActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);
        findViewById(R.id.btnPush).setOnClickListener(new ActionClickListener(this, 4));
    }
}
