/*
 * Finds the activity's views by id under a root view and stores them in its fields. It attaches
 * click listeners to the back image and the add text, and keeps those two views so it can detach
 * the listeners later. The one-argument constructor uses the window's decor view as the root.
 * unbind can succeed only once; a second call throws IllegalStateException.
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

/**
 * Wires BindQQActivity's bound fields and its back and add click handlers. unbind undoes both.
 */
public class BindQQActivity_ViewBinding implements Unbinder {
  private BindQQActivity target;

  private View barLeftBackImgView;
  private View addTvView;

  @UiThread
  public BindQQActivity_ViewBinding(BindQQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindQQActivity_ViewBinding(final BindQQActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the root; the description text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.bar_left_back_img, "field 'barLeftBackImg' and method 'onViewClicked'");
    target.barLeftBackImg = Utils.castView(view, R.id.bar_left_back_img, "field 'barLeftBackImg'", ImageView.class);
    // Kept so unbind can remove its listener after the target's field has been cleared.
    barLeftBackImgView = view;
    view.setOnClickListener(new BindQQClickListener(this, target));
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.countRv = Utils.findRequiredViewAsType(source, R.id.count_rv, "field 'countRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onViewClicked'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    addTvView = view;
    // Both clickable views get their own BindQQClickListener built from this binding and the same
    // target.
    view.setOnClickListener(new BindQQClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BindQQActivity target = this.target;
    // A null target doubles as the flag that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLeftBackImg = null;
    target.barTitle = null;
    target.countRv = null;
    target.addTv = null;

    barLeftBackImgView.setOnClickListener(null);
    barLeftBackImgView = null;
    addTvView.setOnClickListener(null);
    addTvView = null;
  }
}
