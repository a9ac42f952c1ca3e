/*
 * Reports the BuyAgainPopup submit result as a short toast, using the popup's activity as context:
 * the server message on success, the error text on failure.
 */
package com.norrofen.meihua.widght;

import android.widget.Toast;

import com.norrofen.meihua.data.bean.BaseBean;

import unnamed.DataSource;

class BuyAgainPopupCallback implements DataSource.Callback<BaseBean> {
  final BuyAgainPopup popup;

  BuyAgainPopupCallback(BuyAgainPopup popup) {
    this.popup = popup;
  }

  @Override
  public void onSuccess(BaseBean resp) {
    Toast.makeText(popup.activity, resp.getMsg(), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onError(String msg) {
    Toast.makeText(popup.activity, msg, Toast.LENGTH_SHORT).show();
  }
}
