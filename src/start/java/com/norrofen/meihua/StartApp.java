/*
 * Runs the app headless under Robolectric against a local backend serving the catalogue file, then
 * prints what the home screen shows. startBackend runs first and publishes the server's base URL
 * through the meihua.baseUrl system property, which has to be set before the app makes its first
 * request. The test builds the splash activity, grants the storage permission and reports it
 * granted, and follows the intent the splash started into MainActivity. It then polls the main
 * looper until the goods list, banner images and notice text have all arrived before printing
 * them.
 */
package com.norrofen.meihua;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrofen.meihua.adapter.GoodsSectionEntity;
import com.norrofen.meihua.ui.MainActivity;
import com.norrofen.meihua.ui.SplashActivity;
import com.youth.banner.Banner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host would: the backend stand-in on 127.0.0.1, App, SplashActivity (the
 * storage permission granted as a user taps "allow"), then MainActivity, and prints its home screen.
 * Run with: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void startBackend() {
        // The base URL is read back from the started server rather than built from the port
        // argument.
        BackendServer backend = BackendServer.start(0, "stubs/backend/catalogue.json");
        System.setProperty("meihua.baseUrl", backend.baseUrl());
        System.out.println("Backend stand-in at " + backend.baseUrl());
    }

    @Test
    public void start() throws Exception {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        // The shadow grant makes later permission checks pass, and this direct call gives the
        // splash the answer a user would give to the dialog, which is what lets it start the next
        // activity.
        splash.onRequestPermissionsResult(123, perms, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        TextSwitcher notice = (TextSwitcher) main.findViewById(R.id.top_tv);
        Banner banner = (Banner) main.findViewById(R.id.banner);
        RecyclerView goods = (RecyclerView) main.findViewById(R.id.mz_rv);
        List<?> sections = ((BaseQuickAdapter) goods.getAdapter()).getData();
        // At most 300 rounds 50 ms apart, about 15 seconds. Each round runs posted main-thread
        // work and re-reads the adapter's list, because the list may be replaced while the loop
        // waits.
        for (int i = 0; i < 300 && (sections.isEmpty() || banner.getImages().isEmpty()
                || ((TextView) notice.getCurrentView()).getText().length() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            sections = ((BaseQuickAdapter) goods.getAdapter()).getData();
        }

        System.out.println("Title: " + ((TextView) main.findViewById(R.id.bar_title)).getText());
        System.out.println("Notice: " + ((TextView) notice.getCurrentView()).getText());
        System.out.println("Banner images: " + banner.getImages());
        for (Object item : sections) {
            GoodsSectionEntity section = (GoodsSectionEntity) item;
            // Header entries print their header image; other entries print the goods name and id
            // held in t.
            System.out.println(section.isHeader ? "Section (header image " + section.header + "):"
                    : "  " + section.t.getGname() + " [" + section.t.getGoodid() + "]");
        }
    }
}
