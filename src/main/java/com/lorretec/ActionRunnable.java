/*
 * Runs one posted action chosen by kind. Only kind 2 does anything: it starts the app's launch
 * activity in a fresh task, then kills the current process so the app starts over.
 */
package com.lorretec;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

/** A posted action; kind 2 restarts the app. */
public final class ActionRunnable implements Runnable {
    public final int kind;

    public ActionRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            Context context = AppContext.get();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // NEW_TASK allows starting from the application context, and CLEAR_TASK removes the
            // old task's screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            Process.killProcess(Process.myPid());
        }
    }
}
