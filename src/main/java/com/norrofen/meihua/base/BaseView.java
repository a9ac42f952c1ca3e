package com.norrofen.meihua.base;

/**
 * What every screen offers its presenters: a toast and a loading dialog.
 */
public interface BaseView {
    void showToast(String msg);

    void showLoading(String msg);

    void hideLoading();
}
