/*
 * Static checks: whether a millisecond timestamp string falls on or after the start of today in
 * the device's time zone, and whether the QQ, WeChat or Taobao package is installed.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.ParseException;
import java.util.Calendar;

public class CommonUtils {

    /**
     * True when the time (epoch milliseconds as text) falls on today or a later day.
     */
    public static boolean checkTime(String millis) throws ParseException {
        // Example: if today starts at 1700000000000, "1699999999999" gives false and
        // "1700000000000" gives true.
        long time;
        try {
            time = Long.parseLong(millis);
        } catch (NumberFormatException e) {
            // Non-numeric, empty or null text becomes a ParseException at offset 0, so callers
            // handle one checked type.
            throw new ParseException("not a time: " + millis, 0);
        }
        // Calendar.getInstance uses the default time zone, so the midnight set below is local
        // midnight.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return time >= today.getTimeInMillis();
    }

    public static boolean isQQInstalled(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isWeChatInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isTaobaoInstalled(Context context) {
        return isInstalled(context, "com.taobao.taobao");
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not found; flags
            // of 0 ask for no extra details.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
