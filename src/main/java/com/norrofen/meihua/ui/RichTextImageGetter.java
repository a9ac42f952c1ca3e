package com.norrofen.meihua.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Image getter for BuyActivity's HTML text: a small grey placeholder for every image.
 */
class RichTextImageGetter implements Html.ImageGetter {
  final BuyActivity activity;

  RichTextImageGetter(BuyActivity activity) {
    this.activity = activity;
  }

  @Override
  public Drawable getDrawable(String source) {
    Drawable drawable = new ColorDrawable(Color.LTGRAY);
    drawable.setBounds(0, 0, 16, 16);
    return drawable;
  }
}
