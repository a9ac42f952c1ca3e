package com.norrofen.meihua.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced handler of the submit button, into the same onViewClicked(view) as the back button's.
 * The view argument identifies which control was tapped.
 */
class AddQQSubmitClickListener extends DebouncingOnClickListener {
  final AddQQActivity_ViewBinding binding;

  final AddQQActivity activity;

  AddQQSubmitClickListener(AddQQActivity_ViewBinding binding, AddQQActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
