package com.lorretec;

import android.app.Activity;
import android.view.WindowManager;
import com.google.gson.Gson;

/** The app's settings (the fastKV store) and its top activity. */
public final class ActivityUtils {
    /** The app's settings; App opens it at start. */
    public static KvStore fastKV;

    private ActivityUtils() {
    }

    /** The resumed activity, as the tracker App registers sees it. */
    public static Activity getTopActivity() {
        return (Activity) ActivityTracker.getInstance().target;
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defValue) {
        // Like every accessor here, this needs fastKV opened by App first. A missing key gives
        // defValue.
        Object value = fastKV.get(key);
        // The cast is unchecked: a stored value of another type fails with ClassCastException
        // where the caller uses it, not here.
        return value == null ? defValue : (T) value;
    }

    public static String getString(String key, String defValue) {
        return fastKV.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        fastKV.putString(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        fastKV.putBoolean(key, value);
    }

    public static void putInt(String key, int value) {
        fastKV.putInt(key, value);
    }

    /** Stores the object as its JSON text. */
    public static void putObject(Object value, String key) {
        // The value comes first, then the key; read it back with getString and Gson, as
        // SearchActivity does.
        fastKV.putString(key, new Gson().toJson(value));
    }

    /** Lets the activity's window resize for the soft keyboard. */
    public static void adjustSoftInput(Activity activity) {
        // A null activity is ignored.
        if (activity != null) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }
}
