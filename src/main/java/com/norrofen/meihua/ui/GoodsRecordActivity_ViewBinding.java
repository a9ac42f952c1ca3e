/*
 * Finds each view that GoodsRecordActivity binds by id inside a root view, stores it in the
 * activity's fields, and gives the back and refund views their click listeners. unbind reverses
 * this. The one-argument constructor searches the window's decor view, so the layout must be set
 * first, and any missing or mistyped view makes the lookup throw IllegalStateException.
 */
package com.norrofen.meihua.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrofen.meihua.R;

public class GoodsRecordActivity_ViewBinding implements Unbinder {
    private GoodsRecordActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    private View barLeftBackImgView;
    private View barRightTvView;

    @UiThread
    public GoodsRecordActivity_ViewBinding(GoodsRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsRecordActivity_ViewBinding(final GoodsRecordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.bar_left_back_img, "field 'barLeftBackImg' and method 'onViewClicked'");
        target.barLeftBackImg = Utils.castView(view, R.id.bar_left_back_img, "field 'barLeftBackImg'", ImageView.class);
        barLeftBackImgView = view;
        // Each listener holds this binding and the target activity until unbind detaches it.
        view.setOnClickListener(new GoodsRecordClickListener(this, target));
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        target.recordRv = Utils.findRequiredViewAsType(source, R.id.record_rv, "field 'recordRv'", RecyclerView.class);
        target.srf = Utils.findRequiredViewAsType(source, R.id.srf, "field 'srf'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.bar_right_tv, "field 'barRightTv' and method 'onViewClicked'");
        target.barRightTv = Utils.castView(view, R.id.bar_right_tv, "field 'barRightTv'", TextView.class);
        barRightTvView = view;
        view.setOnClickListener(new GoodsRecordRightClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsRecordActivity target = this.target;
        // A second unbind throws, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barLeftBackImg = null;
        target.barTitle = null;
        target.recordRv = null;
        target.srf = null;
        target.barRightTv = null;

        // Removing the listeners drops their hold on the activity after its view fields are
        // cleared.
        barLeftBackImgView.setOnClickListener(null);
        barLeftBackImgView = null;
        barRightTvView.setOnClickListener(null);
        barRightTvView = null;
    }
}
