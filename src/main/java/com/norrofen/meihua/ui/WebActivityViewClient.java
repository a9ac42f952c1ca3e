/*
 * Controls navigation inside WebActivity's WebView. shouldOverrideUrlLoading sorts each URL into
 * three cases. The exact pay URL is reloaded with a Referer header, ordinary links load in the
 * same view, and app-scheme, null or empty links go to the system as ACTION_VIEW intents.
 */
package com.norrofen.meihua.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

class WebActivityViewClient extends WebViewClient {
  final WebActivity activity;

  WebActivityViewClient(WebActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
  }

  @Override
  public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
    // the default implementation cancels the load on certificate errors
    super.onReceivedSslError(view, handler, error);
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    if (activity.payType!=null &&url!=null && url.equals("weixin://wap/pay?")){
      Map<String, String> extraHeaders = new HashMap<>();
      extraHeaders.put("Referer", URLDecoder.decode(activity.payType));
      view.loadUrl(URLDecoder.decode(url),extraHeaders);
    }else if (url!=null && !url.equals("") && !url.startsWith("weixin") && !url.startsWith("alipay") && !url.startsWith("tbopen")&& !url.startsWith("taobao")){
       view.loadUrl(url);
       return true;
    }else {
      // The app link goes to the app that handles it; the WebView does not load it too.
      try {
        // Null and empty URLs reach this branch too. A failure here, such as no app for the
        // intent, is caught and printed.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
      } catch (Exception e) {
        e.printStackTrace();
      }
      return true;
    }
    // Every path returns true, so the WebView never proceeds with its own load; any loading comes
    // from the explicit loadUrl calls above.
    return true;
  }

  @Override
  public void onPageFinished(WebView view, String url) {
  }
}
