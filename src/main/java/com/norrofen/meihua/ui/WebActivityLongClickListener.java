/*
 * Handles long presses on the WebView, and the hit test decides the response. For an image, it
 * stores the image URL in downloadUrl and shows a small popup at the press point recorded by
 * WebActivityGestureListener. The popup's save button goes to SaveImageClickListener.
 */
package com.norrofen.meihua.ui;

import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;

import com.norrofen.meihua.R;
import com.norrofen.meihua.widght.ItemLongClickPopup;

class WebActivityLongClickListener implements View.OnLongClickListener {
  final WebActivity activity;

  WebActivityLongClickListener(WebActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onLongClick(View v) {
    WebView.HitTestResult result = ((WebView) v).getHitTestResult();
    // A null or unknown hit result returns false, which leaves the long press unconsumed.
    if (null == result)
      return false;
    int type = result.getType();
    if (type == WebView.HitTestResult.UNKNOWN_TYPE)
      return false;

    final ItemLongClickPopup popup = new ItemLongClickPopup(activity, ItemLongClickPopup.TYPE_5, activity.dpToPx(120), activity.dpToPx(90));

    switch (type) {
      case WebView.HitTestResult.IMAGE_TYPE:
        activity.downloadUrl = result.getExtra();
        popup.showAtLocation(v, Gravity.TOP | Gravity.LEFT, activity.touchStartX, activity.touchStartY + 10);
        break;
    }

    // The save listener is attached for every known hit type, but the popup is shown only for
    // IMAGE_TYPE.
    popup.findViewById(R.id.item_longclicked_saveImage).setOnClickListener(new SaveImageClickListener(this, popup));
    return true;
  }
}
