/*
 * Checks the home screen against the fixed catalogue the local backend serves: the three-image
 * banner with its auto-play and three link kinds, the rotating notices and the service and share
 * values from the same answer, the tab bar, and the sectioned goods list. Each test starts the app
 * through the base class and waits on the main looper for network results. Timing checks advance
 * the looper's clock with idleFor instead of sleeping.
 */
package com.norrofen.meihua;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.norrofen.meihua.fragment.MineFragment;
import com.norrofen.meihua.fragment.MzFragment;
import com.norrofen.meihua.ui.BuyActivity;
import com.norrofen.meihua.ui.MainActivity;
import com.norrofen.meihua.ui.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's banner, notices, tabs and goods tab. */
public class HomeTest extends AppTestBase {

    /**
     * Notice texts in display order; after i rotations the switcher shows index i % 3.
     */
    private static final String[] NOTICES = {"欢迎光临本店，下单前请先绑定QQ", "订单一般在24小时内完成，请耐心等待", "如有问题请联系客服QQ：800012345"};

    /** The banner shows its images, auto-plays, and opens each link by its type. */
    @Test
    public void bannerShowsImagesAutoPlaysAndOpensLinks() throws Exception {
        MainActivity main = startApp();
        FrameLayout banner = main.findViewById(R.id.banner);
        // One child per image. Waiting for the first drawable makes sure images are loaded before
        // visibility is read.
        waitFor(() -> banner.getChildCount() == 3 && ((ImageView) banner.getChildAt(0)).getDrawable() != null);
        int shown = 0;
        while (banner.getChildAt(shown).getVisibility() != View.VISIBLE) shown++;
        // Five seconds of looper time must move to the next image, wrapping after the third; for
        // example, from child 2 to child 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, banner.getChildAt(shown).getVisibility());
        assertEquals(View.VISIBLE, banner.getChildAt((shown + 1) % 3).getVisibility());

        // Image 0 opens a page inside the app, so WebActivity stays open with the title and URL
        // from the banner data.
        tap(banner.getChildAt(0));
        WebActivity inApp = open(WebActivity.class, main);
        assertFalse(inApp.isFinishing());
        assertEquals("新手指南", ((TextView) inApp.findViewById(R.id.bar_title)).getText().toString());
        WebView page = (WebView) ((FrameLayout) inApp.findViewById(R.id.frm)).getChildAt(0);
        assertEquals("https://www.example.com/guide", shadowOf(page).getLastLoadedUrl());

        tap(banner.getChildAt(1));
        // Built with create only: for image 1's outside link, WebActivity finishes at once and
        // hands the URL to an ACTION_VIEW intent.
        WebActivity outside = Robolectric.buildActivity(WebActivity.class, next(main)).create().get();
        assertTrue(outside.isFinishing());
        Intent view = next(outside);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.example.com/activity", view.getDataString());

        // Image 2 starts an intent whose data must match this whole string.
        tap(banner.getChildAt(2));
        assertEquals("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp"
                + "%26p%3Dandroid%26k%3DXk2mP9qR4sT7vW1yZ3bC5dF8gH0jL6nA", next(main).getDataString());
    }

    /** With nothing to take the QQ group link, handleUrl shows a toast instead. */
    @Test
    public void qqGroupBannerWithoutHandlerShowsToast() throws Exception {
        MainActivity main = startApp();
        FrameLayout banner = main.findViewById(R.id.banner);
        waitFor(() -> banner.getChildCount() == 3);
        // checkActivities(true) makes startActivity fail when no activity resolves the intent,
        // which leaves handleUrl with nothing to open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(banner.getChildAt(2));
        assertEquals("未安装手Q或安装的版本不支持", ShadowToast.getTextOfLatestToast());
    }

    /** Notices rotate every 4 s, and stop when the home screen is gone; the same answer fills the service QQ and share fields. */
    @Test
    public void noticesRotateEveryFourSecondsAndFillServiceAndShare() throws Exception {
        // The three shared fields are cleared first, so the checks prove this startup filled them.
        App.kefuQQ = App.shareUrl = App.shareTitle = "";
        MainActivity main = startApp();
        TextSwitcher notices = main.findViewById(R.id.top_tv);
        waitFor(() -> shown(notices).contains(NOTICES[0]));
        assertEquals("800012345", App.kefuQQ);
        assertEquals("https://www.example.com/share", App.shareUrl);
        assertEquals("名片美化一站搞定，快来试试", App.shareTitle);

        String first = shown(notices);
        int steps = 0;
        // Steps 100 ms at a time, at most 40 steps (4 s), to reach the first switch, so the checks
        // below start right at a rotation.
        while (first.equals(shown(notices)) && steps++ < 40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(shown(notices).contains(NOTICES[1]));
        for (int i = 2; i <= 4; i++) {
            String before = shown(notices);
            // Just after a switch, 3.9 s must change nothing and the next 0.1 s must switch, which
            // pins the period at 4 s; i = 4 wraps to index 1.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
            assertEquals(before, shown(notices));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertNotEquals(before, shown(notices));
            assertTrue(shown(notices).contains(NOTICES[i % 3]));
        }
        // After the activity is destroyed, 8 s (two periods) must leave the text unchanged.
        home.pause().stop().destroy();
        String last = shown(notices);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(last, shown(notices));
    }

    /**
     * Joins both children, since after a switch either one may hold the current text; contains
     * then matches whichever has it.
     */
    private static String shown(TextSwitcher switcher) {
        return ((TextView) switcher.getChildAt(0)).getText() + "|" + ((TextView) switcher.getChildAt(1)).getText();
    }

    /** The tab bar switches goods / mine with the title and banner/notice visibility. */
    @Test
    public void tabsSwitchGoodsAndMine() {
        MainActivity main = startApp();
        TextView title = main.findViewById(R.id.bar_title);
        // tab3 is the mine tab: the title changes and both banner and notice hide.
        tap(main.findViewById(R.id.tab3_ll));
        assertEquals("我的", title.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.banner).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.notice).getVisibility());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof MineFragment);

        // tab2 brings the goods tab back with banner and notice visible.
        tap(main.findViewById(R.id.tab2_ll));
        assertEquals("美化助手", title.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.banner).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.notice).getVisibility());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_frame) instanceof MzFragment);
    }

    /** Goods as sections in 3 columns; a tap needs a bound QQ, then opens BuyActivity. */
    @Test
    public void goodsTabOpensBuyPageOnceQqIsBound() throws Exception {
        MainActivity main = startApp();
        RecyclerView goods = main.findViewById(R.id.mz_rv);
        // Row 2 must also be laid out, because the column check compares the first two goods rows.
        waitFor(() -> goods.getAdapter().getItemCount() == 7 && goods.findViewHolderForAdapterPosition(2) != null);
        View header = goods.findViewHolderForAdapterPosition(0).itemView;
        View first = goods.findViewHolderForAdapterPosition(1).itemView;
        View second = goods.findViewHolderForAdapterPosition(2).itemView;
        // The section header spans the full list width.
        assertTrue(header.findViewById(R.id.header_img) != null && header.getWidth() == goods.getWidth());
        assertEquals("QQ名片赞", ((TextView) first.findViewById(R.id.goods_tv)).getText().toString());
        assertEquals("QQ空间访客", ((TextView) second.findViewById(R.id.goods_tv)).getText().toString());
        // The first two goods share a row, the second starting one third across. The delta of 1
        // allows for rounding; for example, a width of 1000 puts it at 333.
        assertEquals(first.getTop(), second.getTop());
        assertEquals(goods.getWidth() / 3, second.getLeft(), 1);

        // Without a bound QQ the tap only shows a toast and starts nothing.
        tap(first);
        assertEquals("请先绑定QQ", ShadowToast.getTextOfLatestToast());
        assertNull(next(main));

        bindQq("123456");
        tap(first);
        // bindQq writes the number to both the database and the preferences before this tap.
        Intent buy = next(main);
        assertEquals(BuyActivity.class.getName(), buy.getComponent().getClassName());
        // The extras carry the goods id and name from the catalogue.
        assertEquals("101", buy.getStringExtra("goodsId"));
        assertEquals("QQ名片赞", buy.getStringExtra("goodsName"));
    }
}
