package unnamed;

import android.util.Log;

/**
 * Writes to the log only when debug is on (App sets it from its debugMode).
 */
public class LogUtil {
    private static final String TAG = "LogUtil";
    private static boolean debug = false;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void logObject(Object object) {
        if (debug) Log.d(TAG, String.valueOf(object));
    }

    public static void logFormat(String tag, String msg) {
        if (debug) Log.d(tag, String.valueOf(msg));
    }
}
