/*
 * Debounced click handler for a GoodsRecordActivity view; Butter Knife's base class invokes
 * doClick, which forwards the view to the activity's onViewClicked.
 */
package com.norrofen.meihua.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsRecordClickListener extends DebouncingOnClickListener {
  final GoodsRecordActivity_ViewBinding binding;
  final GoodsRecordActivity activity;

  GoodsRecordClickListener(GoodsRecordActivity_ViewBinding binding, GoodsRecordActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
