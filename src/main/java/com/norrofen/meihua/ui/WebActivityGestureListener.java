/*
 * onLongPress stores the press point, truncated to int pixels, in touchStartX/Y, where
 * WebActivityLongClickListener later places its popup.
 */
package com.norrofen.meihua.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

class WebActivityGestureListener extends GestureDetector.SimpleOnGestureListener {
  final WebActivity activity;

  WebActivityGestureListener(WebActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLongPress(MotionEvent e) {
    activity.touchStartX = (int) e.getX();
    activity.touchStartY = (int) e.getY();
  }
}
