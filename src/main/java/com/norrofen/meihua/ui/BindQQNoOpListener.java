/*
 * Dialog button handler that takes no action on click; the activity passed in is only stored.
 */
package com.norrofen.meihua.ui;

import android.content.DialogInterface;

class BindQQNoOpListener implements DialogInterface.OnClickListener {
  final BindQQActivity activity;

  BindQQNoOpListener(BindQQActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}
