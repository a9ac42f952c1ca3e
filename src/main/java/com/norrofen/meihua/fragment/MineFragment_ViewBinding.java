/*
 * Binds MineFragment's views and click handlers for one inflated layout. The constructor looks up
 * each required id in source, writes the typed view into the fragment's field and, for the nine
 * clickable entries, keeps the view in its own field and attaches a listener that forwards to
 * onViewClicked. MineClickListener and MineSecondClickListener alternate by entry, but both
 * forward the same way. unbind clears the fragment fields and detaches every listener through the
 * saved views, and a second call throws IllegalStateException.
 */
package com.norrofen.meihua.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrofen.meihua.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private MineFragment target;

  private View mine1View;

  private View mine2View;

  private View mine3View;

  private View mine4View;

  private View exitTvView;

  private View mine6View;

  private View mine7View;

  private View mine8View;

  private View mine9View;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable entry, so the same View instance is cast into
    // the field, saved and given its listener.
    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view is not of the
    // requested type, so a layout without one of these ids fails at bind time.
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    // Looked up as a plain View first so the same reference can be saved in mine1View for unbind
    // before it is cast into the fragment's field.
    view = Utils.findRequiredView(source, R.id.mine_1, "field 'mine1' and method 'onViewClicked'");
    target.mine1 = Utils.castView(view, R.id.mine_1, "field 'mine1'", LinearLayout.class);
    mine1View = view;
    view.setOnClickListener(new MineClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mine_2, "field 'mine2' and method 'onViewClicked'");
    target.mine2 = Utils.castView(view, R.id.mine_2, "field 'mine2'", LinearLayout.class);
    mine2View = view;
    view.setOnClickListener(new MineSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mine_3, "field 'mine3' and method 'onViewClicked'");
    target.mine3 = Utils.castView(view, R.id.mine_3, "field 'mine3'", LinearLayout.class);
    mine3View = view;
    view.setOnClickListener(new MineClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mine_4, "field 'mine4' and method 'onViewClicked'");
    target.mine4 = Utils.castView(view, R.id.mine_4, "field 'mine4'", LinearLayout.class);
    mine4View = view;
    view.setOnClickListener(new MineSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.exit_tv, "field 'exitTv' and method 'onViewClicked'");
    target.exitTv = Utils.castView(view, R.id.exit_tv, "field 'exitTv'", TextView.class);
    exitTvView = view;
    view.setOnClickListener(new MineClickListener(this, target));
    // The version label and the two header views get no listener, so unbind only nulls them.
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_6, "field 'mine6' and method 'onViewClicked'");
    target.mine6 = Utils.castView(view, R.id.mine_6, "field 'mine6'", LinearLayout.class);
    mine6View = view;
    view.setOnClickListener(new MineSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mine_7, "field 'mine7' and method 'onViewClicked'");
    target.mine7 = Utils.castView(view, R.id.mine_7, "field 'mine7'", LinearLayout.class);
    mine7View = view;
    view.setOnClickListener(new MineClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mine_8, "field 'mine8' and method 'onViewClicked'");
    target.mine8 = Utils.castView(view, R.id.mine_8, "field 'mine8'", LinearLayout.class);
    mine8View = view;
    view.setOnClickListener(new MineSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mine_9, "field 'mine9' and method 'onViewClicked'");
    target.mine9 = Utils.castView(view, R.id.mine_9, "field 'mine9'", LinearLayout.class);
    mine9View = view;
    view.setOnClickListener(new MineClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the fields below are still
    // cleared on the right fragment.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIcon = null;
    target.userName = null;
    target.mine1 = null;
    target.mine2 = null;
    target.mine3 = null;
    target.mine4 = null;
    target.exitTv = null;
    target.versionTv = null;
    target.mine6 = null;
    target.mine7 = null;
    target.mine8 = null;
    target.mine9 = null;

    // Listeners are detached through the saved views because the fragment's own fields were nulled
    // just above.
    mine1View.setOnClickListener(null);
    mine1View = null;
    mine2View.setOnClickListener(null);
    mine2View = null;
    mine3View.setOnClickListener(null);
    mine3View = null;
    mine4View.setOnClickListener(null);
    mine4View = null;
    exitTvView.setOnClickListener(null);
    exitTvView = null;
    mine6View.setOnClickListener(null);
    mine6View = null;
    mine7View.setOnClickListener(null);
    mine7View = null;
    mine8View.setOnClickListener(null);
    mine8View = null;
    mine9View.setOnClickListener(null);
    mine9View = null;
  }
}
