/*
 * Finds each view that BuyActivity binds by id inside a root view, stores it in the activity's
 * fields, and attaches click listeners to the submit and back views. unbind undoes all of it. The
 * one-argument constructor uses the window's decor view as the root, so setContentView must
 * already have run.
 */
package com.norrofen.meihua.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrofen.meihua.R;

public class BuyActivity_ViewBinding implements Unbinder {
    private BuyActivity target;

    private View submitTvView;
    private View barLeftBackImgView;

    @UiThread
    public BuyActivity_ViewBinding(BuyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyActivity_ViewBinding(final BuyActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, naming the field, if the id is not in
        // the layout or the view has the wrong type.
        target.goodsRv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'goodsRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
        target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
        // The clickable views are kept here so unbind can detach their listeners after the
        // activity's fields are cleared.
        submitTvView = view;
        // The listener holds both this binding and the target activity until unbind removes it.
        view.setOnClickListener(new BuyActivityClickListener(this, target));
        target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bar_left_back_img, "field 'barLeftBackImg' and method 'onViewClicked'");
        target.barLeftBackImg = Utils.castView(view, R.id.bar_left_back_img, "field 'barLeftBackImg'", ImageView.class);
        barLeftBackImgView = view;
        view.setOnClickListener(new BuyActivityBackClickListener(this, target));
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        target.paramsRv = Utils.findRequiredViewAsType(source, R.id.params_rv, "field 'paramsRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyActivity target = this.target;
        // A second unbind throws, since target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsRv = null;
        target.submitTv = null;
        target.tipsTv = null;
        target.barLeftBackImg = null;
        target.barTitle = null;
        target.paramsRv = null;

        // Detaching the listeners drops their references to the activity, not only the field
        // references.
        submitTvView.setOnClickListener(null);
        submitTvView = null;
        barLeftBackImgView.setOnClickListener(null);
        barLeftBackImgView = null;
    }
}
