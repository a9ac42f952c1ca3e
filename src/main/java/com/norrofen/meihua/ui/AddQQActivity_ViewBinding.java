/*
 * ButterKnife binding for AddQQActivity. The constructor finds the four views in the given root
 * and fills the activity's fields. It gives the back icon an AddQQBackClickListener and the submit
 * text an AddQQSubmitClickListener, and keeps both clickable views itself. unbind nulls the
 * activity fields, then detaches both listeners through the kept views. It may run only once.
 */
package com.norrofen.meihua.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrofen.meihua.R;

/**
 * Wires AddQQActivity's bound fields and its back and submit click handlers. unbind undoes both.
 */
public class AddQQActivity_ViewBinding implements Unbinder {
  private AddQQActivity target;

  private View barLeftBackImgView;
  private View submitTvView;

  @UiThread
  public AddQQActivity_ViewBinding(AddQQActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddQQActivity_ViewBinding(final AddQQActivity target, View source) {
    this.target = target;

    View view;
    // The same local view is reused for each clickable lookup, and the view is saved to a field
    // before the local moves on.
    view = Utils.findRequiredView(source, R.id.bar_left_back_img, "field 'barLeftBackImg' and method 'onViewClicked'");
    target.barLeftBackImg = Utils.castView(view, R.id.bar_left_back_img, "field 'barLeftBackImg'", ImageView.class);
    barLeftBackImgView = view;
    // Its listener calls onViewClicked with the tapped view, where the back id closes the screen.
    view.setOnClickListener(new AddQQBackClickListener(this, target));
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.qqEt = Utils.findRequiredViewAsType(source, R.id.qq_et, "field 'qqEt'", EditText.class);
    // Throws if submit_tv is missing, naming both the field and the method in the message.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitTvView = view;
    // This listener also reaches onViewClicked, and the submit_tv id there starts the registration
    // call.
    view.setOnClickListener(new AddQQSubmitClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddQQActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a failure later in this method still leaves the binding marked as unbound.
    this.target = null;

    target.barLeftBackImg = null;
    target.barTitle = null;
    target.qqEt = null;
    target.submitTv = null;

    // The kept views are used here because the activity fields were nulled just above.
    barLeftBackImgView.setOnClickListener(null);
    barLeftBackImgView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
