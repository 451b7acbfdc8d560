/*
 * A process-wide list of live activities, reached through a lazily created singleton. BaseActivity
 * adds entries and AppMonitor removes destroyed ones. finishAll finishes whatever is still open
 * and empties the list.
 */
package com.lanvelio.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are open now, oldest first.
 */
public class ActivityCollector {
    private static ActivityCollector instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityCollector getInstance() {
        if (instance == null) {
            instance = new ActivityCollector();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAll() {
        for (Activity activity : activities) {
            // Activities already finishing are skipped, so finish is not requested twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is cleared at once rather than as each onActivityDestroyed arrives. A later
        // finishAll then sees no stale entries, and later removals of these activities do nothing.
        activities.clear();
    }
}
