/*
 * Dialog button handler that deletes one qq value through DBHelper. When the stored current-user
 * key equals that value, it also blanks that key and the icon URL. It then rebuilds
 * BindQQActivity's view.
 */
package com.norrofen.meihua.ui;

import android.content.DialogInterface;

import com.norrofen.meihua.data.db.DBHelper;

import unnamed.SpUtils;

class BindQQDeleteListener implements DialogInterface.OnClickListener {
  final BindQQActivity activity;

  final String qq;

  BindQQDeleteListener(BindQQActivity activity, String qq) {
    this.activity = activity;
    this.qq = qq;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    DBHelper.delQQ(qq);
    if (SpUtils.getString(SpUtils.USER_QQ_KEY).equals(qq)) {
      SpUtils.putString(SpUtils.USER_QQ_KEY, "");
      SpUtils.putString(SpUtils.USER_ICON_URL_KEY, "");
    }
    activity.initView();
  }
}
