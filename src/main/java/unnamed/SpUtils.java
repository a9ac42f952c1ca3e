/*
 * Wraps SharedPreferences with static getters and setters. Each key is used both as the
 * preferences file name and as the entry key, so every value lives in its own file. Reads return
 * false, an empty string or 0 when nothing was stored. App.appContext must be set before any call.
 */
package unnamed;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;

import com.norrofen.meihua.App;

public class SpUtils {
    /**
     * Key names for the stored values; renaming one loses access to values saved under the old
     * name.
     */
    public static final String USER_QQ_KEY = "USER_QQ";
    public static final String USER_ICON_URL_KEY = "USER_ICON_URL";
    public static final String USER_MOBILE_KEY = "USER_MOBILE";
    public static final String HAVE_USE_TUIGUANG_KEY = "HAVE_USE_TUIGUANG";
    public static final String QUDAO_FIRST_KEY = "QUDAO_FIRST";
    public static final String IS_VIP_KEY = "IS_VIP";
    public static final String SHOW_VIP_AD_TIME_KEY = "SHOW_VIP_AD_TIME";
    public static final String FIRST_USE_KEY = "FIRST_USE";
    public static final String SHOW_TIP_COUNT_KEY = "SHOW_TIP_COUNT";

    /**
     * apply writes to memory at once and to disk in the background, so a later get in the same
     * process already sees the value.
     */
    public static void putBoolean(String spName, boolean value) {
        SharedPreferences sp = App.appContext.getSharedPreferences(spName, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(spName, value);
        editor.apply();
    }

    public static boolean getBoolean(String spName) {
        return App.appContext.getSharedPreferences(spName, MODE_PRIVATE)
                .getBoolean(spName, false);
    }

    public static void putString(String spName, String value) {
        SharedPreferences sp = App.appContext.getSharedPreferences(spName, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(spName, value);
        editor.apply();
    }

    /**
     * Reading a key that was stored with a different type throws a ClassCastException.
     */
    public static String getString(String spName) {
        return App.appContext.getSharedPreferences(spName, MODE_PRIVATE)
                .getString(spName, "");
    }

    public static void putInt(String spName, int value) {
        SharedPreferences sp = App.appContext.getSharedPreferences(spName, MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(spName, value);
        editor.apply();
    }

    public static int getInt(String spName) {
        return App.appContext.getSharedPreferences(spName, MODE_PRIVATE)
                .getInt(spName, 0);
    }
}
