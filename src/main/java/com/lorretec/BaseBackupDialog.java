package com.lorretec;

import android.app.Activity;
import android.app.Dialog;

/** Base of the backup and about dialogs: a dialog shown on an activity. */
public class BaseBackupDialog extends Dialog {
    public BaseBackupDialog(Activity activity) {
        // The one-argument Dialog constructor, so the activity's default dialog theme applies.
        super(activity);
    }
}
