/*
 * View binding for MainActivity in ButterKnife's generated form. The constructor looks up six
 * views by id in the given root and assigns them to the activity's fields, and unbind() nulls them
 * again. The one-argument constructor uses the window's decor view as the root, so the content
 * view must already be set.
 */
package com.norrofen.meihua.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrofen.meihua.R;
import com.norrofen.meihua.widght.MyTabView;
import com.youth.banner.Banner;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or has the wrong type; the text names
    // the field in that error.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.myTabView = Utils.findRequiredViewAsType(source, R.id.myTabView, "field 'myTabView'", MyTabView.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
    target.topTv = Utils.findRequiredViewAsType(source, R.id.top_tv, "field 'topTv'", TextSwitcher.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind() throws instead of doing nothing, and target is cleared first so the
    // binding no longer refers to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.banner = null;
    target.myTabView = null;
    target.mainFrame = null;
    target.topTv = null;
    target.notice = null;
  }
}
