/*
 * Binds WebActivity's views in ButterKnife's generated form. Five views are looked up in the root
 * and assigned to the activity's fields, and the back image also gets a WebActivityClickListener.
 * unbind() clears the fields and that listener, and throws if it is called twice.
 */
package com.norrofen.meihua.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrofen.meihua.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View barLeftBackView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    // The back image is found once, cast into the field, and kept in barLeftBackView so unbind()
    // can remove its click listener. The error text names both the field and the method because a
    // missing view breaks both.
    view = Utils.findRequiredView(source, R.id.bar_left_back_img, "field 'barLeftBackImg' and method 'onViewClicked'");
    target.barLeftBackImg = Utils.castView(view, R.id.bar_left_back_img, "field 'barLeftBackImg'", ImageView.class);
    barLeftBackView = view;
    view.setOnClickListener(new WebActivityClickListener(this, target));
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.frm = Utils.findRequiredViewAsType(source, R.id.frm, "field 'frm'", FrameLayout.class);
    target.wxRl = Utils.findRequiredViewAsType(source, R.id.wx_rl, "field 'wxRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLeftBackImg = null;
    target.barTitle = null;
    target.progressBar = null;
    target.frm = null;
    target.wxRl = null;

    // The listener was built with the activity, so clearing it keeps the view from holding that
    // activity after unbind.
    barLeftBackView.setOnClickListener(null);
    barLeftBackView = null;
  }
}
