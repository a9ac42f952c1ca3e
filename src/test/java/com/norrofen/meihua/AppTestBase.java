package com.norrofen.meihua;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import com.norrofen.meihua.data.db.DBHelper;
import com.norrofen.meihua.ui.MainActivity;
import com.norrofen.meihua.ui.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubs.backend.BackendServer;
import unnamed.SpUtils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the tests: the backend stand-in on 127.0.0.1 for each test class, the app
 * started from SplashActivity, and the waits a user would do for the network.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer backend;
    /** The home screen that startApp opened last. */
    protected ActivityController<MainActivity> home;

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.start(0, "stubs/backend/catalogue.json");
        System.setProperty("meihua.baseUrl", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Splash, the storage permission granted as the user taps "allow", then the home screen. */
    protected MainActivity startApp() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        splash.onRequestPermissionsResult(123, perms, new int[]{PackageManager.PERMISSION_GRANTED});
        home = Robolectric.buildActivity(MainActivity.class, next(splash)).setup();
        return home.get();
    }

    /** The activity that the given one started last, built and shown. */
    protected <T extends Activity> T open(Class<T> type, Activity from) {
        Intent intent = next(from);
        assertTrue("expected " + type.getSimpleName() + " but was " + intent,
                intent != null && intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity started, passing over the system's permission dialog. */
    protected Intent next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getAction() != null && intent.getAction().endsWith("REQUEST_PERMISSIONS")) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    protected void bindQq(String qq) {
        DBHelper.saveTrueQQ(qq);
        SpUtils.putString("USER_QQ", qq);
    }

    protected void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** A tap, then the main looper runs what it posted (ButterKnife re-enables taps there). */
    protected void tap(View view) {
        assertTrue(view.performClick());
        idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as the app waits for the backend. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }

    protected void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
    }
}
