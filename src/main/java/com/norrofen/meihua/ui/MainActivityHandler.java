/*
 * Runs the MainActivity notice rotation as a message loop that schedules itself. Each
 * MSG_SWITCH_NOTICE advances noticeIndex, shows the matching notices entry in topTv and posts the
 * next message through the activity's noticeHandler.
 */
package com.norrofen.meihua.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Rotates the top notice text every 4000 ms. MSG_SWITCH_NOTICE advances it and schedules the next
 * one.
 */
class MainActivityHandler extends Handler {
  final MainActivity activity;

  MainActivityHandler(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    if (msg.what == MainActivity.MSG_SWITCH_NOTICE) {
      activity.noticeIndex++;
      // The modulo keeps the lookup in range: with 3 notices, index 3 shows entry 0 and is then
      // reset. An empty list throws ArithmeticException here.
      activity.topTv.setText(activity.notices.get(activity.noticeIndex % activity.notices.size()));
      if (activity.noticeIndex == activity.notices.size()) {
        activity.noticeIndex = 0;
      }
      if (activity.noticeIndex < activity.notices.size()) {
        activity.noticeHandler.sendEmptyMessageDelayed(MainActivity.MSG_SWITCH_NOTICE, 4000);
      }
    }
  }
}
