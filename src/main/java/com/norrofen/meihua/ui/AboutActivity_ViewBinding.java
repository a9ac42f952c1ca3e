/*
 * ButterKnife binding for AboutActivity. The constructor finds each view in the given root, stores
 * it in the activity's fields and puts an AboutClickListener on the back icon. It keeps that
 * icon's view itself, so unbind can still remove the listener after the activity fields are
 * cleared. unbind must run at most once.
 */
package com.norrofen.meihua.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrofen.meihua.R;

/**
 * Fills AboutActivity's bound views and wires the back icon to onViewClicked. unbind clears both.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View barLeftBackView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description text is
    // included in the error.
    view = Utils.findRequiredView(source, R.id.bar_left_back_img, "field 'barLeftBackImg' and method 'onViewClicked'");
    target.barLeftBackImg = Utils.castView(view, R.id.bar_left_back_img, "field 'barLeftBackImg'", ImageView.class);
    // Held separately because target.barLeftBackImg is nulled in unbind before the listener is
    // removed.
    barLeftBackView = view;
    view.setOnClickListener(new AboutClickListener(this, target));
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLeftBackImg = null;
    target.barTitle = null;
    target.versionTv = null;

    // Removing the listener stops the back icon from calling into the activity once it is unbound.
    barLeftBackView.setOnClickListener(null);
    barLeftBackView = null;
  }
}
