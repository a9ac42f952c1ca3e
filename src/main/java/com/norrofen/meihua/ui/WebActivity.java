/*
 * Shows a page in an in-app WebView, or, when the gotoWhich extra is false, hands the url to an
 * external viewer and closes. onCreate reads the url, title, gotoWhich and payType extras.
 * initData then builds the WebView inside frm, configures it, attaches the download, client,
 * chrome, gesture and long-press handlers, and loads the page. A non-null payType marks a payment
 * flow: a Referer header is sent, a loading dialog shows, the second onResume closes the screen
 * and onDestroy posts PayRes. DownloadImageTask saves the image at downloadUrl off the main
 * thread.
 */
package com.norrofen.meihua.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norrofen.meihua.R;
import com.norrofen.meihua.base.BaseActivity;
import com.norrofen.meihua.eventbus.PayRes;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import unnamed.CheckUtil;
import unnamed.LogUtil;

/**
 * Web网页视图
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.bar_left_back_img)
    ImageView barLeftBackImg;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.frm)
    FrameLayout frm;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.wx_rl)
    RelativeLayout wxRl;


    private WebView webView;
    private String pageUrl;  //web显示的页面地址
    String pageTitle;
    private boolean openInApp = true;  //打开方式, true-应用内打开(WebView)
    int touchStartX;
    int touchStartY;

    private String pageScrawlerId;
    private WebSettings webSettings;
    private GestureDetector gestureDetector;
    /**
     * Non-null marks a payment flow; its URL-decoded value becomes the Referer header of the first
     * load.
     */
    String payType;
    /**
     * Set by the first onResume of a payment flow; the next onResume, which can only follow a
     * pause, hides the loading dialog and finishes.
     */
    private boolean payResumed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        pageUrl = getIntent().getStringExtra("url");
        CheckUtil.check(pageUrl);
        pageTitle = getIntent().getStringExtra("title");
        openInApp = getIntent().getBooleanExtra("gotoWhich", true);
        payType = getIntent().getStringExtra("payType");

        // Payment flows show the wx_rl area and a loading dialog, which stays until the second
        // onResume or onDestroy hides it.
        if (payType != null) {
            wxRl.setVisibility(View.VISIBLE);
        }
        if (payType != null) {
            showLoading("订单获取中");
        }
        // The extra defaults to true. With false, the url goes to whatever app handles ACTION_VIEW
        // and this activity finishes without building a WebView.
        if (!openInApp) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl)));
            finish();
        } else {
            initData();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with onResume, so JavaScript is off only between onStop and the next onResume.
        webSettings.setJavaScriptEnabled(false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onResume() {
        super.onResume();
        webSettings.setJavaScriptEnabled(true);
        // Trace for a payment flow: the first onResume, right after onCreate, only sets
        // payResumed. The next one, after the activity was paused, hides the loading dialog and
        // finishes.
        if (payType != null) {
            if (payResumed) {
                hideLoading();
                finish();
            } else
                payResumed = true;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData() {
        super.initData();
        barLeftBackImg.setVisibility(View.VISIBLE);
        // A null or empty title leaves the bar title as the layout set it.
        if (pageTitle != null && !pageTitle.equals("")) {
            barTitle.setText(pageTitle);
        }
        // The WebView is created in code and added to frm to fill it; onDestroy removes it from
        // that parent before destroying it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        webView = new WebView(this);

        webView.setLayoutParams(params);
        frm.addView(webView);

        // Kept in a field so onStop and onResume can toggle JavaScript on the same settings
        // object.
        webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true); //开启 DOM storage API 功能
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);  //设置 缓存模式
        webSettings.setNeedInitialFocus(true);
        webView.requestFocusFromTouch();
        // Downloads are not handled in-app; ViewDownloadListener passes their URL to an external
        // viewer.
        webView.setDownloadListener(new ViewDownloadListener());
        webView.setWebViewClient(new WebActivityViewClient(this));
        webView.setWebChromeClient(new WebActivityChromeClient(this));

        gestureDetector = new GestureDetector(this, new WebActivityGestureListener(this));
        webView.setOnLongClickListener(new WebActivityLongClickListener(this));

        // Payment pages URL-decode both the url and the payType value before use, so for example
        // %3A becomes ':'. Other pages load the url exactly as passed.
        if (payType != null) {
            Map<String, String> extraHeaders = new HashMap<>();
            extraHeaders.put("Referer", URLDecoder.decode(payType));
            webView.loadUrl(URLDecoder.decode(pageUrl), extraHeaders);
        } else {
            webView.loadUrl(pageUrl);  //加载Web页
        }

    }


    /**
     * dip转换px
     */
    int dpToPx(int dp) {
        // Rounds to the nearest pixel. With density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, and the
        // int cast then truncates to 28 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @OnClick(R.id.bar_left_back_img)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored; only request code 100 with data reloads the current
        // page.
        if (data == null) {
            return;
        }
        if (requestCode == 100)
            webView.reload();
    }


    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Teardown order is: blank the page, clear history and cache, detach from frm, then
            // destroy and drop the reference. The null check covers the external-viewer path,
            // where no WebView was built.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.clearCache(true);
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        // Every payment flow posts PayRes(true) on the EventBus when the activity is destroyed,
        // whatever the page did.
        if (payType != null)
            EventBus.getDefault().post(new PayRes(true));
        hideLoading();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back steps through the WebView history first and leaves the activity only when
                // there is no earlier page.
                if (webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Logs each download's details, then opens its URL with ACTION_VIEW so another app performs
     * the download.
     */
    private class ViewDownloadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            LogUtil.logFormat("tag", "url=" + url);
            LogUtil.logFormat("tag", "userAgent=" + userAgent);
            LogUtil.logFormat("tag", "contentDisposition=" + contentDisposition);
            LogUtil.logFormat("tag", "mimetype=" + mimetype);
            LogUtil.logFormat("tag", "contentLength=" + contentLength);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            WebActivity.this.startActivity(intent);
        }

    }

    /**
     * Source URL for DownloadImageTask; it must be set before the task runs, because saveImage
     * reads this field rather than the task's arguments.
     */
    String downloadUrl;

    //async task to download image
    class DownloadImageTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... arg) {
            //download image and get the result
            return saveImage(arg);
        }

        @Override
        protected void onPostExecute(String result) {
            //show result message
            showResult(result);
        }

        //method to download and save image
        protected String saveImage(String... sUrl) {
            String rstString = "";

            try {
                // Files go to the Download folder of external storage, which is created if
                // missing. Each file is named by the current epoch milliseconds followed by the
                // URL's extension.
                String path = Environment.getExternalStorageDirectory().toString();
                File dir = new File(path + "/Download");
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                String imgPath = new URL(downloadUrl).getPath();
                // For example, path /img/a.b/photo.png gives .png, while /img/a.b/photo gives an
                // empty extension because its last dot comes before the last slash.
                int idx = imgPath.lastIndexOf(".");
                // The extension is everything from the last dot of the URL's path, without host or
                // query; a last path segment with no dot gives no extension.
                String imgExt = idx > imgPath.lastIndexOf("/") ? imgPath.substring(idx) : "";


                File fileToSave = new File(path + "/Download" + "/" + new Date().getTime() + imgExt);

                //get image from internet
                URL url = new URL(downloadUrl);
                //read image
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setRequestMethod("GET");
                // Any status other than 200 throws, and the outer catch turns that into the
                // failure message with the status code.
                con.setConnectTimeout(20000);
                InputStream inputStream = null;
                //get response code if 200 proceed
                if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    inputStream = con.getInputStream();
                } else {
                    throw new IOException("HTTP " + con.getResponseCode());
                }
                byte[] buffer = new byte[4096];
                int n = - 1;
                //open file to save
                FileOutputStream os = new FileOutputStream(fileToSave);
                // The finally closes the file, the input stream and the connection even when a
                // read or write fails; the failure still reaches the outer catch.
                try {
                    //save file
                    while ((n = inputStream.read(buffer)) != -1) {
                        os.write(buffer, 0, n);
                    }
                } finally {
                    //close file, image stream and connection
                    os.close();
                    inputStream.close();
                    con.disconnect();
                }

                //make image show in gallery
                try {
                    MediaStore.Images.Media.insertImage(getContentResolver(),
                            fileToSave.getAbsolutePath(), fileToSave.getName(), null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                // Asks the media scanner to index the saved file so other apps can see it.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(fileToSave));
                sendBroadcast(intent);

                rstString = "图片已保存至：" + fileToSave.getAbsolutePath();


            } catch (Exception e) {
                rstString = "保存失败！" + e.getLocalizedMessage();
            }
            return rstString;
        }

        protected void showResult(String result) {
            Toast.makeText(WebActivity.this, result, Toast.LENGTH_SHORT).show();
        }
    }
}
