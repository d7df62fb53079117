/*
 * Runs once when the process starts: keeps the instance in a static field, opens the key-value
 * store in ActivityUtils.fastKV and registers two activity lifecycle trackers.
 */
package com.github.tvbox.osc.base;

import android.app.Application;
import com.lorretec.ActivityTracker;
import com.lorretec.ActivityUtils;
import com.lorretec.KvStoreBuilder;

/** The application: opens the settings store and tracks the resumed activity. */
public class App extends Application {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Opened before any activity's onCreate, where screens such as the backup screen read
        // fastKV.
        ActivityUtils.fastKV = new KvStoreBuilder(getFilesDir().getAbsolutePath(), "fastkv").build();
        registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        registerActivityLifecycleCallbacks(new ActivityTracker(1));
    }
}
