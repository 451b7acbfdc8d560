/*
 * A singleton whose exitApp shuts the app down: it finishes every activity ActivityCollector holds
 * and then kills the current process.
 */
package com.lanvelio.app;

import android.content.Context;
import android.os.Process;

public class AppManager {
    private static AppManager instance;

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * Finishes every open activity, then ends the process.
     */
    public void exitApp(Context context) {
        ActivityCollector.getInstance().finishAll();
        // The kill follows the finish requests immediately, so the activities need not reach
        // onDestroy before the process ends.
        Process.killProcess(Process.myPid());
    }
}
