/*
 * Debounced click listener that passes each tap that survives debouncing, with its view, to
 * BindQQActivity.onViewClicked(view).
 */
package com.norrofen.meihua.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindQQClickListener extends DebouncingOnClickListener {
  final BindQQActivity_ViewBinding binding;

  final BindQQActivity activity;

  BindQQClickListener(BindQQActivity_ViewBinding binding, BindQQActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
