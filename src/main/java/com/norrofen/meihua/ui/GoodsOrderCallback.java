/*
 * Receives the goods-order request result for GoodsRecordActivity. Status 1 shows the orders, and
 * any other status or an error toasts the message. Both callbacks stop the swipe-refresh spinner.
 */
package com.norrofen.meihua.ui;

import com.norrofen.meihua.data.bean.GoodsOrder;

import unnamed.DataSource;

class GoodsOrderCallback implements DataSource.Callback<GoodsOrder> {
  final GoodsRecordActivity activity;

  GoodsOrderCallback(GoodsRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(GoodsOrder resp) {
    if (resp.getStatus() == 1) {
      activity.showOrders(resp.getResult());
    } else {
     activity.showToast(resp.getMsg());
    }
    activity.srf.setRefreshing(false);
  }

  @Override
  public void onError(String msg) {
   activity.srf.setRefreshing(false);
    activity.showToast(msg);
  }
}
