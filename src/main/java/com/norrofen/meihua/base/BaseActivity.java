/*
 * Shared base for screens: it supplies BaseView's toast and loading-dialog calls and gives
 * subclasses empty initData and initView hooks to override.
 */
package com.norrofen.meihua.base;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

/**
 * Base of the screens: toasts, a loading dialog and the initData/initView hooks.
 */
public class BaseActivity extends FragmentActivity implements BaseView {
    private ProgressDialog loadingDialog;

    protected void initData() {
    }

    protected void initView() {
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(String msg) {
        // The dialog is created once and reused, so later calls only change its message.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if no dialog was ever shown or if it is already closed.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
