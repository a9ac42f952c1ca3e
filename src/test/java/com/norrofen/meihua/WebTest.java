/*
 * Robolectric tests of WebActivity as reached from MainActivity's banner, with ImageDecoder
 * shadowed through @Config so that images can be saved on the host JVM. The first test follows
 * banner 0 into the in-app WebView and drives its WebChromeClient, the back key and the long-press
 * popup. The second test follows banner 1, whose link leaves the app, then builds a WebActivity
 * directly from a url extra to check titling and the links the WebViewClient claims.
 */
package com.norrofen.meihua;

import android.content.Intent;
import android.graphics.ImageDecoder;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norrofen.meihua.ui.MainActivity;
import com.norrofen.meihua.ui.WebActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page, opened from the home banner. */
@Config(shadows = WebTest.FileImageDecoder.class)
public class WebTest extends AppTestBase {

    /** Host fix: Robolectric's SDK 35 ImageDecoder lacks the file decoder that MediaStore.insertImage uses. */
    @Implements(value = ImageDecoder.class, isInAndroidSdk = false)
    public static class FileImageDecoder extends ShadowImageDecoder {
        /**
         * Sends the file-descriptor form of nCreate to the parent shadow's stream form by wrapping
         * the descriptor in a FileInputStream; the 4096-byte array is passed as that form's
         * storage buffer.
         */
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean animated, ImageDecoder.Source source) {
            return nCreate(new FileInputStream(fd), new byte[4096], animated, source);
        }
    }

    private Banner banner(MainActivity main) throws Exception {
        final Banner banner = main.findViewById(R.id.banner);
        // The banner gets its children only once its data has loaded, so this waits for three
        // before any test taps one by index.
        waitFor(() -> banner.getChildCount() == 3);
        return banner;
    }

    private static WebView webView(WebActivity web) {
        // The WebView has no id of its own, so it is taken as child 0 of the frm layout.
        return (WebView) ((FrameLayout) web.findViewById(R.id.frm)).getChildAt(0);
    }

    /** In-app page with the banner's title, progress, back through history, long press saves the image. */
    @Test
    public void bannerPageLoadsInAppAndSavesLongPressedImage() throws Exception {
        MainActivity main = startApp();
        tap(banner(main).getChildAt(0));
        WebActivity web = open(WebActivity.class, main);
        WebView webView = webView(web);
        ShadowWebView page = shadowOf(webView);
        assertEquals("https://www.example.com/guide", page.getLastLoadedUrl());

        TextView title = web.findViewById(R.id.bar_title);
        WebChromeClient chrome = page.getWebChromeClient();
        // A page title arrives, yet the bar keeps the title the banner supplied.
        chrome.onReceivedTitle(webView, "页面自己的标题");
        assertEquals("新手指南", title.getText().toString());
        ProgressBar progress = web.findViewById(R.id.progressBar);
        // Progress below 100 shows the bar at that value; 100 hides the bar.
        chrome.onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        chrome.onProgressChanged(webView, 100);
        assertEquals(View.GONE, progress.getVisibility());

        page.pushEntryToHistory("https://www.example.com/guide");
        page.pushEntryToHistory("https://www.example.com/guide/2");
        // With an entry to go back to, the back key moves back in the page and reports the key as
        // handled.
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("https://www.example.com/guide", webView.getUrl());
        // A second back key must not call goBack again, so the count stays at one.
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, page.getGoBackInvocations());

        // The image URL carries a query string, yet the saved file must still end in .png, be
        // non-empty and sit in the Download folder of external storage.
        page.setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, backend.baseUrl() + "img/x.png?w=200"));
        assertTrue(page.getOnLongClickListener().onLongClick(webView));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        tap(popup.getContentView().findViewById(R.id.item_longclicked_saveImage));
        assertFalse(popup.isShowing());
        // Saving ends with a toast that gives the path after a fixed prefix; String.valueOf keeps
        // the check from failing on null before any toast is shown.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存至："));
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("图片已保存至：".length()));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Download"), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png") && saved.length() > 0);
    }

    /** A type-1 banner hands its link out and closes; without a title the page's own one shows; app links stay out of the page. */
    @Test
    public void outsideLinkIsHandedOutAndUntitledPageTakesPageTitle() throws Exception {
        MainActivity main = startApp();
        tap(banner(main).getChildAt(1));
        Intent intent = next(main);
        // Only create() runs, so handing the link to an ACTION_VIEW intent and finishing both
        // happen during creation.
        WebActivity out = Robolectric.buildActivity(WebActivity.class, intent).create().get();
        Intent view = shadowOf(out).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.example.com/activity", view.getDataString());
        assertTrue(out.isFinishing());

        // Built with a url and no title, so the bar should show the page's own title.
        WebActivity web = Robolectric.buildActivity(WebActivity.class,
                new Intent(main, WebActivity.class).putExtra("url", "https://www.example.com/guide")).setup().get();
        WebView webView = webView(web);
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "新手指南页");
        assertEquals("新手指南页", ((TextView) web.findViewById(R.id.bar_title)).getText().toString());

        // With checkActivities on, Robolectric throws when an intent that no activity resolves is
        // started; nothing handles the tbopen link below, so the activity must get through it
        // without finishing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(webView, "tbopen://m.taobao.com/item?id=1"));
        // A null URL is also claimed rather than loaded.
        assertTrue(client.shouldOverrideUrlLoading(webView, (String) null));
        assertFalse(web.isFinishing());
    }
}
