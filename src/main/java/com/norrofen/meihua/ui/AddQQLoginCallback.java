/*
 * Handles the reply to a bind request for one qq value. Status 1 saves the value with
 * DBHelper.saveTrueQQ, stores it as the current user key with an empty icon URL, and finishes
 * AddQQActivity with RESULT_OK. Any other status, or an error message, only shows a toast.
 */
package com.norrofen.meihua.ui;

import android.app.Activity;

import com.norrofen.meihua.data.bean.BaseBean;
import com.norrofen.meihua.data.db.DBHelper;

import unnamed.DataSource;
import unnamed.SpUtils;

class AddQQLoginCallback implements DataSource.Callback<BaseBean> {
  final AddQQActivity activity;

  final String qq;

  AddQQLoginCallback(AddQQActivity activity, String qq) {
    this.activity = activity;
    this.qq = qq;
  }

  @Override
  public void onSuccess(BaseBean data) {
    if (data.getStatus() == 1) {
      DBHelper.saveTrueQQ(qq);
      SpUtils.putString(SpUtils.USER_QQ_KEY, qq);
      //用户头像地址先存一个空值
      SpUtils.putString(SpUtils.USER_ICON_URL_KEY,"");
      activity.showToast("绑定成功");
      activity.setResult(Activity.RESULT_OK);
      activity.finish();
    } else {
      activity.showToast("绑定失败,请重试");
    }
  }

  @Override
  public void onError(String msg) {
    activity.showToast(msg);
  }
}
