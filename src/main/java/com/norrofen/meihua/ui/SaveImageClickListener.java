package com.norrofen.meihua.ui;

import android.view.View;

import com.norrofen.meihua.widght.ItemLongClickPopup;

/**
 * Handles the save button: closes the popup, then starts the activity's DownloadImageTask.
 */
class SaveImageClickListener implements View.OnClickListener {
  final WebActivityLongClickListener listener;
  final ItemLongClickPopup popup;

  SaveImageClickListener(WebActivityLongClickListener listener, ItemLongClickPopup popup) {
    this.listener = listener;
    this.popup = popup;
  }

  @Override
  public void onClick(View v) {
    // Dismissed first, so the popup is gone before the task starts.
    popup.dismiss();
    listener.activity.new DownloadImageTask().execute();
  }
}
