package com.norrofen.meihua.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second debounced handler into the same onViewClicked(view). The view argument identifies which
 * control was tapped.
 */
class AddQQSecondClickListener extends DebouncingOnClickListener {
  final AddQQActivity_ViewBinding binding;

  final AddQQActivity activity;

  AddQQSecondClickListener(AddQQActivity_ViewBinding binding, AddQQActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
