/*
 * Click handler for a BuyActivity view: Butter Knife's debouncing base class calls doClick, which
 * passes the clicked view to the activity's onViewClicked.
 */
package com.norrofen.meihua.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyActivityBackClickListener extends DebouncingOnClickListener {
  final BuyActivity_ViewBinding binding;
  final BuyActivity activity;

  BuyActivityBackClickListener(BuyActivity_ViewBinding binding, BuyActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
