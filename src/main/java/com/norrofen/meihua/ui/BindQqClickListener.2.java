package com.norrofen.meihua.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards each debounced click, with the clicked view, to BindQQActivity.onViewClicked; the
 * binding field is kept but never read here.
 */
class BindQqClickListener extends DebouncingOnClickListener {
  final BindQQActivity_ViewBinding binding;
  final BindQQActivity activity;

  BindQqClickListener(BindQQActivity_ViewBinding binding, BindQQActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
