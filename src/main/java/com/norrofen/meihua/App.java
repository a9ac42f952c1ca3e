/*
 * Application subclass that sets up process-wide services once at startup and holds app-wide
 * static state that any code can read or overwrite. attachBaseContext installs MultiDex before
 * anything else runs. onCreate then publishes the context and configures logging, networking, the
 * analytics SDK, the LitePal database and QQ sharing, all driven by the single debugMode flag.
 */
package com.norrofen.meihua;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;

import java.util.List;

import okhttp3.logging.HttpLoggingInterceptor;
import org.litepal.LitePal;

import unnamed.LogUtil;
import unnamed.RetrofitManager;

public class App extends Application {
    /**
     * Drives every debug switch in onCreate; false means no HTTP body logging, SDK logging off and
     * SDK encryption on.
     */
    public boolean debugMode = false;

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static String spAction = "SP_ACTION_NONE";

    public static String sessionKey = "";

    public static String kefuQQ = "";
    public static String shareUrl = "";
    public static String shareTitle = "";

    public static String sortMode = "1";
    public static String filterMode = "1";
    public static String sourceType = "1";

    public static List<String> cachedList;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs here, before onCreate, so that classes in secondary dex files can be loaded by the
        // init calls that follow.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code reached from the init calls below can already read the static
        // context.
        appContext = this;

        // 友盟
        Config.DEBUG = debugMode;
        LogUtil.setDebug(debugMode);
        RetrofitManager.getInstance().init(this, debugMode ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "mxsz", UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(debugMode);
        UMConfigure.setEncryptEnabled(!debugMode);

        LitePal.initialize(this);

        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }
}
