/*
 * Application subclass that builds the AppCache instance once at process start and exposes it
 * through the static ACACHE field.
 */
package com.lanvelio.app;

import android.app.Application;

import com.lanvelio.core.base.data.cache.AppCache;

public class AppContext extends Application {

    /**
     * Stays null until Application.onCreate has run.
     */
    public static AppCache ACACHE;

    @Override
    public void onCreate() {
        super.onCreate();

        //初始化本地缓存
        ACACHE = AppCache.getInstance(getApplicationContext());
    }

    private void registerUncaughtExceptionHandler() {
        CrashHandler handler = CrashHandler.create();
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

}
