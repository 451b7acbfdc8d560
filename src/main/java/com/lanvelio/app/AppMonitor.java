/*
 * Lifecycle callbacks attached once to the Application through register. Only onActivityDestroyed
 * acts, removing the activity from ActivityCollector so the list never keeps a destroyed screen.
 */
package com.lanvelio.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Drops destroyed activities from ActivityCollector (BaseActivity adds them when created).
 */
public class AppMonitor implements Application.ActivityLifecycleCallbacks {
    private static AppMonitor instance;

    public static synchronized AppMonitor getInstance() {
        if (instance == null) {
            instance = new AppMonitor();
        }
        return instance;
    }

    /**
     * Until this runs with the Application, no destroyed activity is ever removed from
     * ActivityCollector.
     */
    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // An activity that finishAll already cleared is simply absent, and List.remove then
        // changes nothing.
        ActivityCollector.getInstance().removeActivity(activity);
    }
}
