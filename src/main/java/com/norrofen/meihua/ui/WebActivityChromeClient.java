/*
 * Mirrors the WebView's loading state into WebActivity: progress under 100 shows and fills
 * progressBar, and 100 hides it.
 */
package com.norrofen.meihua.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebActivityChromeClient extends WebChromeClient {
  final WebActivity activity;

  WebActivityChromeClient(WebActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    if (newProgress < 100) {
      activity.progressBar.setVisibility(View.VISIBLE);
      activity.progressBar.setProgress(newProgress);
    } else {
      activity.progressBar.setVisibility(View.GONE);
    }
  }

  @Override
  public void onReceivedTitle(WebView view, String title) {
    // The page's own title goes into barTitle only when no pageTitle was given (null or empty). A
    // supplied title is never overwritten.
    if (activity.pageTitle == null || activity.pageTitle.equals("")) {
      activity.barTitle.setText(title);
    }
  }
}
