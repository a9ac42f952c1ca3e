/*
 * Startup screen that shows its layout and waits one second. It then opens MainActivity if
 * write-storage permission is already held or the device is below Android M. Otherwise it asks for
 * that permission with request code 123 and declares EasyPermissions.PermissionCallbacks for the
 * answer.
 */
package com.norrofen.meihua.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import com.norrofen.meihua.R;
import com.norrofen.meihua.base.BaseRequestActivity;

import pub.devrel.easypermissions.EasyPermissions;
import unnamed.ActivityNavigator;

public class SplashActivity extends BaseRequestActivity implements EasyPermissions.PermissionCallbacks {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        requestPermissions();
    }

    @Override
    protected void requestPermissions() {
        super.requestPermissions();
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Below Android M permissions are granted at install time, so no runtime check is made and
        // the app goes straight on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            proceedToMain();
        } else if (EasyPermissions.hasPermissions(this, perms)) {
            proceedToMain();
        } else {
            EasyPermissions.requestPermissions(this, "请打开所需权限", 123,
                    perms);
        }
    }

    private void proceedToMain() {
        startMainActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for Back and Home consumes those key-downs on this screen; every other
        // key goes to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void startMainActivity() {
        ActivityNavigator.start(this, new Intent(this, MainActivity.class), true);
    }
}
