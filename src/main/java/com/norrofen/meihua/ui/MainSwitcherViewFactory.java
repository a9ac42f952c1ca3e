/*
 * Supplies the TextViews a ViewSwitcher cycles through, using MainActivity as context. Each call
 * to makeView builds one with the same style: 14sp text in the text_6 color, two lines ending in
 * an ellipsis, centered vertically in a wrap-content FrameLayout slot.
 */
package com.norrofen.meihua.ui;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.norrofen.meihua.R;

class MainSwitcherViewFactory implements ViewSwitcher.ViewFactory {
  final MainActivity activity;

  MainSwitcherViewFactory(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public View makeView() {
    TextView tv = new TextView(activity);
    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
    tv.setTextColor(activity.getResources().getColor(R.color.text_6));
    tv.setLines(2);
    // This adds 1.5 px and multiplies by 1.3, so a 20 px line becomes 20 × 1.3 + 1.5 = 27.5 px.
    tv.setLineSpacing(1.5f, 1.3f);
    tv.setGravity(Gravity.CENTER_VERTICAL);
    tv.setEllipsize(TextUtils.TruncateAt.END);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.gravity = Gravity.CENTER_VERTICAL;
    tv.setLayoutParams(params);
    return tv;
  }
}
