package com.norrofen.meihua.widght;

import android.widget.Toast;

import com.norrofen.meihua.data.bean.BaseBean;
import com.norrofen.meihua.eventbus.PutAgain;

import org.greenrobot.eventbus.EventBus;

import unnamed.DataSource;

/**
 * On success, hands a PutAgain(true) event to the default EventBus with post and toasts the server
 * message. On error it only toasts.
 */
class BuyAgainCallback implements DataSource.Callback<BaseBean> {
  final BuyAgainDialogFragment dialog;

  BuyAgainCallback(BuyAgainDialogFragment dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onSuccess(BaseBean resp) {
    EventBus.getDefault().post(new PutAgain(true));
    Toast.makeText(dialog.activity, resp.getMsg(), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onError(String msg) {
    Toast.makeText(dialog.activity, msg, Toast.LENGTH_SHORT).show();
  }
}
