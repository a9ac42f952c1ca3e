/*
 * Permission results go from the system through EasyPermissions, which calls back
 * onPermissionsGranted or onPermissionsDenied on this activity. Subclasses override the two empty
 * hooks to continue once access is granted.
 */
package com.norrofen.meihua.base;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * A screen that asks for permissions: code 123 goes on with requestPermissions, code 124 with
 * requestCheckUpdatePer(true).
 */
public class BaseRequestActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    protected void requestPermissions() {
    }

    protected void requestCheckUpdatePer(boolean showPer) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this as the callback is what routes the result to the two methods below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A grant with any other request code does nothing.
        if (requestCode == 123) {
            requestPermissions();
        } else if (requestCode == 124) {
            requestCheckUpdatePer(true);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial, whatever its request code, shows the same fixed toast.
        showToast("请打开所需权限");
    }
}
