/*
 * A second debounced click handler for GoodsRecordActivity; like GoodsRecordClickListener, it
 * routes the clicked view to the same onViewClicked method.
 */
package com.norrofen.meihua.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsRecordRightClickListener extends DebouncingOnClickListener {
  final GoodsRecordActivity_ViewBinding binding;
  final GoodsRecordActivity activity;

  GoodsRecordRightClickListener(GoodsRecordActivity_ViewBinding binding, GoodsRecordActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
