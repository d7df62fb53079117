/*
 * Tracks activity lifecycle events in one of two modes chosen by the constructor. Mode 0, used by
 * the shared instance from getInstance, keeps the currently resumed activity in target and clears
 * it when that activity pauses. Mode 1 takes CommonUtils.activityWatcher as target and forwards
 * each created, started and resumed activity to ActivityWatcher.onActivityChanged. Destroy, stop
 * and save-state events are ignored in both modes.
 */
package com.lorretec;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed tracker
     * to other threads.
     */
    public static volatile ActivityTracker instance;
    public final int mode;
    /**
     * Holds the last resumed Activity in mode 0, or the ActivityWatcher that receives events in
     * mode 1.
     */
    public Object target;
    
    /**
     * The int argument is ignored: this constructor always selects mode 1.
     */
    public ActivityTracker(int i) {
        this.mode = 1;
        this.target = CommonUtils.activityWatcher;
    }
    
    public ActivityTracker() {
        this.mode = 0;
    }

    /**
     * The null check is repeated inside the lock so two racing threads still create only one
     * instance.
     */
    public static ActivityTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker();
                }
            }
        }
        return instance;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        switch (this.mode) {
            case 0:
                break;
            default:
                ActivityWatcher.onActivityChanged((ActivityWatcher) this.target, activity);
                break;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        switch (this.mode) {
            case 0:
                // Identity check: a pause from any activity other than the stored one leaves
                // target unchanged.
                if (this.target == activity) {
                    this.target = null;
                    break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (this.mode) {
            case 0:
                this.target = activity;
                break;
            default:
                ActivityWatcher.onActivityChanged((ActivityWatcher) this.target, activity);
                break;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        switch (this.mode) {
            case 0:
                break;
            default:
                ActivityWatcher.onActivityChanged((ActivityWatcher) this.target, activity);
                break;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
