package com.lorretec;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.github.tvbox.osc.R;

/** Asks for a password; its confirm button hands the entry to {@code callback}'s owner. */
public final class PasswordDialog extends Dialog {
    public final EditText inputView;
    public final Object callback;

    public PasswordDialog(Context context, Object callback) {
        super(context);
        this.callback = callback;
        setContentView(R.layout.dialog_password);
        // Looked up after setContentView; before that the dialog has no input view.
        inputView = findViewById(R.id.input);
        // The listener gets this dialog, so it can read inputView and callback.
        findViewById(R.id.inputSubmit).setOnClickListener(new ActionClickListener(this, 5));
    }
}
