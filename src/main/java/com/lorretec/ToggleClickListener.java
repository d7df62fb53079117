/*
 * One click listener serving three on/off switches, chosen by type: 0 flips a backup exit flag
 * shown on BackUpActivity, 1 flips DriveActivity's auto-save flag, and any other value flips a
 * home mode. Each case casts target and callback to its own pair of types, updates the text or
 * icon on screen, and stores the new value through ActivityUtils.
 */
package com.lorretec;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.tvbox.osc.ui.activity.BackUpActivity;
import com.github.tvbox.osc.ui.activity.DriveActivity;

import kotlin.jvm.internal.Ref;

public final class ToggleClickListener implements View.OnClickListener {
    /**
     * Decides the casts: 0 expects a Ref.BooleanRef and a BackUpActivity, 1 a DriveActivity and an
     * ImageView, any other a HomeModeSetting and a TextView; a mismatched pair throws
     * ClassCastException on click.
     */
    public final int type;
    public final Object target;
    public final KeyEvent.Callback callback;

    /**
     * Arguments come as target, then callback, then type.
     */
    public ToggleClickListener(Object object, KeyEvent.Callback callback, int n) {
        this.type = n;
        this.target = object;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        int n = this.type;
        KeyEvent.Callback callback = this.callback;
        Object object = this.target;
        switch (n) {
            default: {
                HomeModeSetting setting = (HomeModeSetting)object;
                TextView textView = (TextView)callback;
                // Mode 0 becomes 1 and any other value becomes 0, so a stored 5 switches to 0.
                if (setting.homeMode == 0) {
                    setting.homeMode = 1;
                    textView.setText("\u76f4\u64ad");
                } else {
                    setting.homeMode = 0;
                    textView.setText("\u70b9\u64ad");
                }
                ActivityUtils.putInt("home_activity", setting.homeMode);
                break;
            }
            case 1: {
                DriveActivity driveActivity = (DriveActivity)object;
                ImageView imageView = (ImageView)callback;
                // The flag is stored before the toast and icon are updated.
                driveActivity.autoSave = !driveActivity.autoSave;
                ActivityUtils.putBoolean("drive_auto_save", driveActivity.autoSave);
                // The new flag picks the toast and the icon: icon_unlock when on, icon_lock when
                // off.
                if (driveActivity.autoSave) {
                    ToastHelper.show("\u5df2\u5f00\u542f\u81ea\u52a8\u4fdd\u5b58\u7f51\u76d8\u529f\u80fd");
                    imageView.setImageResource(com.github.tvbox.osc.R.drawable.icon_unlock);
                    break;
                }
                ToastHelper.show("\u5df2\u5173\u95ed\u81ea\u52a8\u4fdd\u5b58\u7f51\u76d8\u529f\u80fd");
                imageView.setImageResource(com.github.tvbox.osc.R.drawable.icon_lock);
                break;
            }
            case 0: {
                // A Kotlin Ref.BooleanRef boxes a captured mutable local, so writing element
                // changes the flag seen by the code that created this listener.
                Ref.BooleanRef exitFlag = (Ref.BooleanRef)object;
                BackUpActivity backUpActivity = (BackUpActivity)callback;
                Intrinsics.checkNotNullParameter(exitFlag, "$isExitBackUp");
                Intrinsics.checkNotNullParameter(backUpActivity, "this$0");
                boolean previous = exitFlag.element;
                boolean enabled = !previous;
                exitFlag.element = enabled;
                if (enabled) {
                    TextView textView = backUpActivity.exitBackupText;
                    // exitBackupText must be assigned before a click; a null view throws here.
                    if (textView == null) {
                        Intrinsics.throwUninitialized("exitBackupText");
                        throw null;
                    }
                    textView.setText("\u5f00");
                } else {
                    TextView textView = backUpActivity.exitBackupText;
                    if (textView == null) {
                        Intrinsics.throwUninitialized("exitBackupText");
                        throw null;
                    }
                    textView.setText("\u5173");
                }
                ActivityUtils.putBoolean("WEB_DAV_BACK_UP", exitFlag.element);
            }
        }
    }
}
