/*
 * Debounced click listener that passes each accepted tap, with its view, to
 * AddQQActivity.onViewClicked(view), the same method the submit button's listener calls.
 */
package com.norrofen.meihua.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddQQBackClickListener extends DebouncingOnClickListener {
  final AddQQActivity_ViewBinding binding;

  final AddQQActivity activity;

  AddQQBackClickListener(AddQQActivity_ViewBinding binding, AddQQActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
