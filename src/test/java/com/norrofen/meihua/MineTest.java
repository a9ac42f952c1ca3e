/*
 * Drives the mine tab of MainActivity under Robolectric against the stub backend, checking the
 * header, binding and switching QQ numbers, the service and share entries, the update check and
 * the remaining entries. Most tests begin with mine(), which opens the tab and waits for
 * App.shareUrl and App.kefuQQ to be filled, because later steps read both. App.shareUrl, the
 * meihua.baseUrl system property and the second backend are shared state, so the tests that change
 * them put them back in finally blocks. Activities started for a result are run with Robolectric
 * and their result is handed back by hand.
 */
package com.norrofen.meihua;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norrofen.meihua.data.db.DBHelper;
import com.norrofen.meihua.ui.AboutActivity;
import com.norrofen.meihua.ui.AddQQActivity;
import com.norrofen.meihua.ui.BindQQActivity;
import com.norrofen.meihua.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import okhttp3.logging.HttpLoggingInterceptor;
import stubs.backend.BackendServer;
import unnamed.RetrofitManager;
import unnamed.SpUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab's header, QQ binding, service, share, update check and entries. */
public class MineTest extends AppTestBase {

    /**
     * Starts a fresh app and selects the third tab. It returns only once both static values are
     * non-empty, so a caller may compare against the service number or tap share at once.
     */
    private MainActivity mine() throws Exception {
        MainActivity main = startApp();
        tap(main.findViewById(R.id.tab3_ll));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !App.shareUrl.isEmpty() && !App.kefuQQ.isEmpty();
            }
        });
        return main;
    }

    /**
     * Casts the found view, so the id must name a TextView in the activity's current layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Gives the most recent popup recorded by the application shadow. After a tap that opens none,
     * this is still the earlier popup, possibly already dismissed.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The header shows the bound QQ and its fetched avatar, else asks to bind with the default avatar; the version. */
    @Test
    public void headerShowsBoundQqAndVersion() throws Exception {
        // With no QQ bound, the header asks for binding and the button reads 绑定QQ.
        MainActivity main = mine();
        assertEquals("请先绑定QQ", text(main, R.id.user_name));
        assertEquals("绑定QQ", text(main, R.id.exit_tv));
        assertEquals("V1.6.0", text(main, R.id.version_tv));
        // Runs pending main-looper work before checking that the avatar is still the drawable made
        // from the launcher icon resource.
        idle();
        assertEquals(R.mipmap.ic_launcher, shadowOf(avatar(main)).getCreatedFromResId());

        // The number is bound before a new MainActivity is started, so the header is built from
        // the saved state.
        bindQq("123456");
        final MainActivity bound = mine();
        assertEquals("123456", text(bound, R.id.user_name));
        assertEquals("切换QQ", text(bound, R.id.exit_tv));
        // The avatar URL arrives from the backend, so the condition waits for USER_ICON_URL to be
        // the base URL plus img/avatar_123456.png and for the image to be something other than the
        // launcher icon.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return SpUtils.getString("USER_ICON_URL").equals(backend.baseUrl() + "img/avatar_123456.png")
                        && avatar(bound) != null && shadowOf(avatar(bound)).getCreatedFromResId() != R.mipmap.ic_launcher;
            }
        });
    }

    /**
     * May return null while no drawable is set, so the wait above checks for null first.
     */
    private static Drawable avatar(Activity activity) {
        return ((ImageView) activity.findViewById(R.id.user_icon)).getDrawable();
    }

    /** 绑定QQ registers the number; a bad one fails, a good one is saved and shown. */
    @Test
    public void bindQqSavesNumberAndHeaderFollows() throws Exception {
        MainActivity main = mine();
        // The button starts an activity for a result. The same intent is used to build
        // AddQQActivity here, and again when the result is delivered at the end.
        tap(main.findViewById(R.id.exit_tv));
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        AddQQActivity add = Robolectric.buildActivity(AddQQActivity.class, intent).setup().get();
        EditText qq = (EditText) add.findViewById(R.id.qq_et);
        // A number with a leading zero is rejected: a failure toast appears and nothing is stored
        // in the database.
        qq.setText("0123");
        tap(add.findViewById(R.id.submit_tv));
        waitForToast("绑定失败,请重试");
        assertFalse(DBHelper.thisQQIsTrue("0123"));

        // A valid number shows a toast, finishes the page with RESULT_OK, is stored in the
        // database and becomes USER_QQ.
        qq.setText("654321");
        tap(add.findViewById(R.id.submit_tv));
        waitForToast("绑定成功");
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertTrue(DBHelper.thisQQIsTrue("654321"));
        assertEquals("654321", SpUtils.getString("USER_QQ"));
        // Robolectric does not pass results between separately built activities, so the result is
        // delivered by hand, and the header is then expected to show the new number.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals("654321", text(main, R.id.user_name));
        assertEquals("切换QQ", text(main, R.id.exit_tv));
    }

    /** 切换QQ lists the bound numbers; add, delete after confirming, pick the current one. */
    @Test
    public void switchQqListsDeletesAndPicks() throws Exception {
        // Two numbers are bound, and row 1 of the list is expected to be the second one, 222222.
        bindQq("111111");
        bindQq("222222");
        MainActivity main = mine();
        tap(main.findViewById(R.id.exit_tv));
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        BindQQActivity bind = Robolectric.buildActivity(BindQQActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) bind.findViewById(R.id.count_rv);
        // Lets the RecyclerView lay out its rows before children are counted.
        idle();
        assertEquals(2, list.getChildCount());
        assertEquals("222222", ((TextView) list.getChildAt(1).findViewById(R.id.count_tv)).getText().toString());

        // The add button only has to start AddQQActivity for a result. Its class name is checked
        // and the activity is not run.
        tap(bind.findViewById(R.id.add_tv));
        assertEquals(AddQQActivity.class.getName(),
                shadowOf(bind).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // The delete icon asks for confirmation first. The negative button must keep the number,
        // and only the positive button removes it.
        tap(list.getChildAt(1).findViewById(R.id.del_iv));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(DBHelper.thisQQIsTrue("222222"));
        tap(list.getChildAt(1).findViewById(R.id.del_iv));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(DBHelper.thisQQIsTrue("222222"));
        // 222222 was the last number bound. After it is deleted, USER_QQ is expected to be empty
        // and one row to remain.
        assertEquals("", SpUtils.getString("USER_QQ"));
        assertEquals(1, list.getChildCount());

        // Tapping the remaining row selects it: a toast confirms the switch, the page finishes and
        // USER_QQ becomes 111111.
        tap(list.getChildAt(0).findViewById(R.id.sel_rv));
        assertEquals("已切换为111111", ShadowToast.getTextOfLatestToast());
        assertTrue(bind.isFinishing());
        assertEquals("111111", SpUtils.getString("USER_QQ"));
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals("111111", text(main, R.id.user_name));
    }

    /** 联系客服 shows the service QQ; its icon opens a QQ chat, or asks for QQ. */
    @Test
    public void serviceTipShowsQqAndOpensChat() throws Exception {
        MainActivity main = mine();
        // The service entry opens a popup showing the number from the stub backend, 800012345.
        tap(main.findViewById(R.id.mine_2));
        PopupWindow tip = popup();
        assertTrue(tip.isShowing());
        assertEquals("800012345", ((TextView) tip.getContentView().findViewById(R.id.qq_tv)).getText().toString());
        // Without the QQ package installed, tapping the icon shows a toast and closes the popup.
        tap(tip.getContentView().findViewById(R.id.image_tip));
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
        assertFalse(tip.isShowing());

        // Once the package is installed, the icon opens a mqqwpa chat URI whose uin is the same
        // service number.
        install("com.tencent.mobileqq");
        tap(main.findViewById(R.id.mine_2));
        tap(popup().getContentView().findViewById(R.id.image_tip));
        Intent chat = next(main);
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345", chat.getDataString());
    }

    /** 分享好友 needs the share link and QQ, then opens the share board. */
    @Test
    public void shareNeedsLinkAndQq() throws Exception {
        MainActivity main = mine();
        // The link is saved and blanked to reach the missing-link branch. The finally block
        // restores it even if the assertion fails, because the later steps and other tests need
        // it.
        String link = App.shareUrl;
        App.shareUrl = "";
        try {
            tap(main.findViewById(R.id.mine_3));
            assertEquals("获取信息失败，请重启APP", ShadowToast.getTextOfLatestToast());
        } finally {
            App.shareUrl = link;
        }
        tap(main.findViewById(R.id.mine_3));
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());

        // With QQ installed the share still fails under the test runtime: a failure toast appears
        // and the latest dialog is no longer showing.
        install("com.tencent.mobileqq");
        tap(main.findViewById(R.id.mine_3));
        assertEquals("QQ分享失败", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** 检查更新 says up to date, or offers a newer version's download in a dialog. */
    @Test
    public void updateCheckReportsLatestOrNewer() throws Exception {
        MainActivity main = mine();
        // The stub catalogue reports no newer version, so only a toast appears and no alert dialog
        // is created.
        tap(main.findViewById(R.id.mine_4));
        waitForToast("已是最新版本");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The path is relative to the working directory. The copy raises versioncode to 161 and
        // versionname to 1.6.1, above the app's V1.6.0, and is served by a second backend from a
        // temp file.
        JsonObject catalogue = new JsonParser().parse(new String(
                Files.readAllBytes(Paths.get("stubs/backend/catalogue.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject version = catalogue.getAsJsonObject("version");
        version.addProperty("versioncode", 161);
        version.addProperty("versionname", "1.6.1");
        Path file = Files.createTempFile("catalogue", ".json");
        Files.write(file, catalogue.toString().getBytes(StandardCharsets.UTF_8));
        BackendServer newer = BackendServer.start(0, file.toString());
        try {
            // meihua.baseUrl is pointed at the second server before RetrofitManager is initialised
            // again, so the next check is expected to go there.
            System.setProperty("meihua.baseUrl", newer.baseUrl());
            RetrofitManager.getInstance().init(RuntimeEnvironment.getApplication(), HttpLoggingInterceptor.Level.NONE);
            tap(main.findViewById(R.id.mine_4));
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return ShadowAlertDialog.getLatestAlertDialog() != null;
                }
            });
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("发现新版本 V1.6.1", shadowOf(dialog).getTitle().toString());
            // Confirming the dialog starts a view intent whose data is the url field of the
            // changed catalogue's version object.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals(version.get("url").getAsString(), next(main).getDataString());
        } finally {
            // Restores the property to the main backend, stops the second server and deletes the
            // temp file, whether or not the assertions passed.
            System.setProperty("meihua.baseUrl", backend.baseUrl());
            newer.stop();
            Files.delete(file);
        }
    }

    /** About page and back, the More popup, and the hidden Taobao and refund entries. */
    @Test
    public void aboutMoreTaobaoAndRefundEntries() throws Exception {
        MainActivity main = mine();
        // The about entry opens AboutActivity, which shows the same version text, and its back
        // arrow finishes it.
        tap(main.findViewById(R.id.mine_6));
        AboutActivity about = open(AboutActivity.class, main);
        assertEquals("关于我们", text(about, R.id.bar_title));
        assertEquals("V1.6.0", text(about, R.id.version_tv));
        tap(about.findViewById(R.id.bar_left_back_img));
        assertTrue(about.isFinishing());

        // The more popup shows the service number with a prefix, and close_tv dismisses it.
        tap(main.findViewById(R.id.mine_7));
        PopupWindow more = popup();
        assertEquals("客服QQ:800012345", ((TextView) more.getContentView().findViewById(R.id.qq_tv)).getText().toString());
        tap(more.getContentView().findViewById(R.id.close_tv));
        assertFalse(more.isShowing());

        View taobao = main.findViewById(R.id.mine_8);
        View refund = main.findViewById(R.id.mine_9);
        // Both entries are hidden, yet tapping them directly still runs their click handlers, and
        // those handlers are what is checked below.
        assertEquals(View.GONE, taobao.getVisibility());
        assertEquals(View.GONE, refund.getVisibility());
        tap(taobao);
        assertEquals("请先安装淘宝", ShadowToast.getTextOfLatestToast());
        // With the Taobao package installed, the entry opens WebActivity with url and title
        // extras.
        install("com.taobao.taobao");
        tap(taobao);
        Intent web = next(main);
        assertEquals("com.norrofen.meihua.ui.WebActivity", web.getComponent().getClassName());
        assertEquals("http://h5.giftshop.example", web.getStringExtra("url"));
        assertEquals("淘宝有礼", web.getStringExtra("title"));

        // The refund entry needs QQ installed and then shows a popup containing refund_tv.
        tap(refund);
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
        install("com.tencent.mobileqq");
        tap(refund);
        assertTrue(popup().isShowing());
        assertTrue(popup().getContentView().findViewById(R.id.refund_tv) != null);
    }
}
