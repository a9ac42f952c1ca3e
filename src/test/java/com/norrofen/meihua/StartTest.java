/*
 * Robolectric checks of the launch path. SplashActivity, created without storage permission, asks
 * with request code 123 and waits; once a granted result comes back it reaches MainActivity and
 * finishes. If the permission is granted before creation, it reaches MainActivity straight away.
 */
package com.norrofen.meihua;

import android.Manifest;
import android.content.pm.PackageManager;

import com.norrofen.meihua.ui.MainActivity;
import com.norrofen.meihua.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App sets up, Splash asks for storage with code 123 and goes on once it is granted. */
public class StartTest extends AppTestBase {

    @Test
    public void splashRequestsStorageThenOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // App.appContext must be the Robolectric application, so the app's own setup has run
        // before Splash starts.
        assertEquals(App.appContext, RuntimeEnvironment.getApplication());
        assertEquals(123, shadowOf(splash).getLastRequestedPermission().requestCode);
        assertNull(next(splash));

        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The shadow grant matches the granted result passed below, so any permission check the
        // activity makes agrees with that result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        splash.onRequestPermissionsResult(123, perms, new int[]{PackageManager.PERMISSION_GRANTED});
        open(MainActivity.class, splash);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void grantedStorageOpensMainAtOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        open(MainActivity.class, splash);
    }
}
