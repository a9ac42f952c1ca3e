/*
 * Fragment base with empty initView and initData hooks; each BaseView method hands its call to the
 * host activity.
 */
package com.norrofen.meihua.base;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of the tab fragments; the BaseView calls go to the hosting BaseActivity.
 */
public class BaseFragment extends Fragment implements BaseView {

    protected void initView(View view) {
    }

    protected void initData() {
    }

    @Override
    public void showToast(String msg) {
        // When the fragment is detached, getActivity() is null and the instanceof test fails, so
        // the call is dropped without error.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showToast(msg);
        }
    }

    @Override
    public void showLoading(String msg) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading(msg);
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }
}
