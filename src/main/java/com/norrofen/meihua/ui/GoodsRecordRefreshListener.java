/*
 * Swipe-to-refresh hook for GoodsRecordActivity: every refresh gesture calls the activity's
 * initView again.
 */
package com.norrofen.meihua.ui;

import android.support.v4.widget.SwipeRefreshLayout;

class GoodsRecordRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final GoodsRecordActivity activity;

  GoodsRecordRefreshListener(GoodsRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.initView();
  }
}
