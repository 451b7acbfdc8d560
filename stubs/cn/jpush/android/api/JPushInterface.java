// Stand-in for JPush's JPushInterface. There is no push server here: it keeps what the app tells it (whether push
// was stopped, and the tags the server would push to), readable by code and tests. Debug mode, initialisation, the
// alias and page statistics (onResume/onPause) have no server to go to.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    private static volatile boolean pushStopped;
    private static volatile Set<String> tags = Collections.emptySet();

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void stopPush(Context context) {
        pushStopped = true;
    }

    /** Sets the tags this device receives pushes for; null tags leave them as they are. */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        // The alias and callback are ignored and the callback never runs, unlike JPush, which
        // reports the outcome through TagAliasCallback.
        if (tags != null) {
            JPushInterface.tags = Collections.unmodifiableSet(new LinkedHashSet<String>(tags));
        }
    }

    public static boolean isPushStopped() {
        return pushStopped;
    }

    public static Set<String> getTags() {
        return tags;
    }
}
