/*
 * Debounced click handler for BuyActivity; doClick hands the clicked view to the activity's
 * onViewClicked, the same route BuyActivityBackClickListener uses.
 */
package com.norrofen.meihua.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyActivityClickListener extends DebouncingOnClickListener {
  final BuyActivity_ViewBinding binding;
  final BuyActivity activity;

  BuyActivityClickListener(BuyActivity_ViewBinding binding, BuyActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
