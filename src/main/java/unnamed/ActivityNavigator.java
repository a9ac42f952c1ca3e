/*
 * Static helpers that start an activity from another one and can finish the caller; every overload
 * ends in start(activity, intent, finish).
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts an activity, and finishes the caller when asked.
 */
public class ActivityNavigator {

    public static void start(Activity activity, Intent intent) {
        start(activity, intent, false);
    }

    public static void start(Activity activity, Intent intent, boolean finish) {
        activity.startActivity(intent);
        // The caller is finished only after the start request has been made.
        if (finish) activity.finish();
    }

    public static void startActivity(Activity activity, Intent intent) {
        start(activity, intent, false);
    }

    public static void startActivityAndFinish(Activity activity, Intent intent, boolean finish) {
        start(activity, intent, finish);
    }
}
