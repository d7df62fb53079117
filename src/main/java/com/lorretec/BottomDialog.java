package com.lorretec;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.github.tvbox.osc.R;

/** A sheet at the bottom of the screen with the home-mode switch and a close button. */
public final class BottomDialog extends Dialog {
    public BottomDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_bottom);
        // Anchors the sheet to the bottom edge of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        HomeModeSetting setting = new HomeModeSetting();
        TextView homeMode = findViewById(R.id.homeMode);
        // Mode 0 shows the first label; any other mode shows the second.
        homeMode.setText(setting.homeMode == 0 ? "点播" : "直播");
        homeMode.setOnClickListener(new ToggleClickListener(setting, homeMode, 2));
        findViewById(R.id.close).setOnClickListener(new ClickHandler(this, 4));
    }
}
