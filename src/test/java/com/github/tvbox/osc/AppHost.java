package com.github.tvbox.osc;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's host here: starts the activity named by -Dactivity (a class of ui.activity) as the
 * platform would, through the manifest and to resumed, and prints the text of the views it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    /**
     * Resolved through the manifest, so an undeclared activity throws NameNotFoundException; setup
     * drives create, start and resume.
     */
    public static Activity start(String name) throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        ComponentName component = new ComponentName(pkg, pkg + ".ui.activity." + name);
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(component, 0);
        Intent intent = new Intent(Intent.ACTION_MAIN).setComponent(component);
        return Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
    }

    public static List<String> texts(View view, List<String> out) {
        // A view that isn't visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return out;
        // Text views with empty text add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** Idles the main looper until done holds (background work posting back), at most 5 s. */
    public static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // 250 rounds of 20 ms give the 5 s limit; the condition is checked before each round.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        // Checked again so a condition met in the last round doesn't fail.
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** -Dsetting.KEY=VALUE puts a setting (e.g. WEB_DAV_ACCOUNT); a number (server_port) as a number, true/false as a Boolean. */
    public static void putSettings() {
        for (String key : System.getProperties().stringPropertyNames()) {
            String v = System.getProperty(key);
            // substring(8) drops "setting."; e.g. setting.server_port=9978 stores Integer 9978,
            // and digits too large for an int throw NumberFormatException.
            if (key.startsWith("setting.")) com.lorretec.ActivityUtils.fastKV.put(key.substring(8), v.matches("-?\\d+") ? (Object) Integer.valueOf(v)
                    : v.equals("true") || v.equals("false") ? (Object) Boolean.valueOf(v) : v);
        }
    }

    @Test
    public void run() throws Exception {
        putSettings();
        // Without -Dactivity, BackUpActivity is started.
        Activity activity = start(System.getProperty("activity", "BackUpActivity"));
        // runs the main looper for 2 s, so that what background work posts back shows
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        System.out.println(activity.getClass().getSimpleName() + ":");
        for (String text : texts(activity.getWindow().getDecorView(), new ArrayList<>())) System.out.println("  " + text);
    }
}
