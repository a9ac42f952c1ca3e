/*
 * Binds mz_rv into MzFragment.mzRv at construction and nulls it on unbind; a second unbind throws
 * IllegalStateException because target is already cleared.
 */
package com.norrofen.meihua.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrofen.meihua.R;

public class MzFragment_ViewBinding implements Unbinder {
  private MzFragment target;

  @UiThread
  public MzFragment_ViewBinding(MzFragment target, View source) {
    this.target = target;

    target.mzRv = Utils.findRequiredViewAsType(source, R.id.mz_rv, "field 'mzRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MzFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mzRv = null;
  }
}
