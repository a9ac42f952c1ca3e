/*
 * Debounced click listener that forwards each accepted tap to AboutActivity.onViewClicked(). That
 * method takes no argument, so the tapped view is not passed on.
 */
package com.norrofen.meihua.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutClickListener extends DebouncingOnClickListener {
  final AboutActivity_ViewBinding binding;

  final AboutActivity activity;

  AboutClickListener(AboutActivity_ViewBinding binding, AboutActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
