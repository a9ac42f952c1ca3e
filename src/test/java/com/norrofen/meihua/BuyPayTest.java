/*
 * Drives the buy page end to end. Each test opens the app through the base class, binds a QQ
 * number, taps a goods row on the home list and builds the resulting BuyActivity, recorded in
 * opened so closeActivities can tear it down and reset the forced pay result. Payments go through
 * pay, which fills the first parameter, submits and taps one button in the latest popup window.
 * Their effect is checked by counting the unpaid orders the local backend lists for that number.
 * One test runs its own HTTP server that answers short links with redirects and holds one answer
 * back on purpose.
 */
package com.norrofen.meihua;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrofen.meihua.adapter.GoodsDetailAdapter;
import com.norrofen.meihua.adapter.GoodsParamsAdapter;
import com.norrofen.meihua.adapter.ParamsAdapter;
import com.norrofen.meihua.data.bean.GoodsKus;
import com.norrofen.meihua.data.bean.OrderParam;
import com.norrofen.meihua.ui.BuyActivity;
import com.norrofen.meihua.ui.GoodsRecordActivity;
import com.norrofen.meihua.ui.MainActivity;
import com.norrofen.meihua.ui.WebActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The buy page, its parameter rules, and the three ways to pay. */
public class BuyPayTest extends AppTestBase {

    /**
     * Controllers built by buy; after each test every one is paused, stopped and destroyed.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeActivities() {
        // Clears the forced result, so in the next test the pay task returns to its default
        // outcome, which the unpaid-order tests expect to be a failure.
        PayTask.setResultStatusForTest(null);
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }

    /** Description, SKU grid with a movable selection, parameter rows, blank check, PayPopup. */
    @Test
    public void buyPageSelectsSkuChecksParamsAndShowsPayPopup() throws Exception {
        // Position 1 is the first goods row, right under the section header at position 0.
        BuyActivity buy = buy(1);
        assertEquals("QQ名片赞", ((TextView) buy.findViewById(R.id.bar_title)).getText().toString());
        assertTrue(((TextView) buy.findViewById(R.id.tips_tv)).getText().toString().contains("给QQ名片点赞"));
        RecyclerView skus = buy.findViewById(R.id.goods_rv);
        List<GoodsKus> data = ((GoodsDetailAdapter) skus.getAdapter()).getData();
        assertEquals(3, data.size());
        // The first SKU starts selected; tapping row 1 must clear row 0 and select row 1.
        assertTrue(data.get(0).isSel());
        assertEquals("500个", ((TextView) row(skus, 1).findViewById(R.id.goods_num)).getText().toString());
        tap(row(skus, 1).findViewById(R.id.goods_item));
        assertFalse(data.get(0).isSel());
        assertTrue(data.get(1).isSel());

        RecyclerView params = buy.findViewById(R.id.params_rv);
        assertEquals(1, params.getAdapter().getItemCount());
        EditText value = (EditText) row(params, 0);
        assertEquals("QQ号码", value.getHint().toString());
        // Spaces count as blank, so submit shows the incomplete-parameters toast and no popup
        // opens.
        value.setText("   ");
        tap(buy.findViewById(R.id.submit_tv));
        assertEquals("参数填写不完整", ShadowToast.getTextOfLatestToast());
        assertNull(popup());

        value.setText("123456");
        tap(buy.findViewById(R.id.submit_tv));
        assertTrue(popup().isShowing());
        // With the 500 SKU selected, the popup shows its quantity and a price of 4.50.
        assertEquals("数量:500", ((TextView) popup().getContentView().findViewById(R.id.num_tv)).getText().toString());
        assertEquals("¥4.50", ((TextView) popup().getContentView().findViewById(R.id.price_tv)).getText().toString());
    }

    /** A pasted link becomes the value by the alias rules or its redirect; a bare value stays. */
    @Test
    public void pastedLinksBecomeValuesByAlias() throws Exception {
        // Port 0 on the loopback address lets the system pick a free port, read back later through
        // getAddress.
        HttpServer shortLinks = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // slowAsked tells the test the /slow request has arrived. fastShown holds that response
        // until the newer link's value is shown, so the older lookup is sure to answer last.
        CountDownLatch slowAsked = new CountDownLatch(1), fastShown = new CountDownLatch(1);
        shortLinks.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().equals("/slow")) {
                slowAsked.countDown();
                try {
                    fastShown.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            // Every path answers 302 with no body (length -1). /slow redirects to uid 111 and any
            // other path to uid 777.
            exchange.getResponseHeaders().set("Location", "https://www.example.com/home?uid="
                    + (exchange.getRequestURI().getPath().equals("/slow") ? "111" : "777"));
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        // A cached pool lets the held /slow exchange block one thread while /s/1 is answered on
        // another; with the default executor the second request would wait behind the first until
        // the 5 second await ran out.
        shortLinks.setExecutor(Executors.newCachedThreadPool());
        shortLinks.start();
        try {
            // The goods at position 4 has a parameter that takes the uid query value from a link.
            EditText uid = (EditText) row(buy(4).findViewById(R.id.params_rv), 0);
            // An earlier link whose lookup answers last does not overwrite the newer one.
            uid.setText("http://127.0.0.1:" + shortLinks.getAddress().getPort() + "/slow");
            assertTrue(slowAsked.await(5, TimeUnit.SECONDS));
            // Text around the link is ignored; only the link is looked up.
            uid.setText("戳这里 http://127.0.0.1:" + shortLinks.getAddress().getPort() + "/s/1");
            waitFor(() -> uid.getText().toString().equals("777"));
            fastShown.countDown();
            // Gives the late /slow answer time to land. The field must still read 777, not 111.
            Thread.sleep(500);
            idle();
            assertEquals("777", uid.getText().toString());
            // This link already holds uid in its query, so it is resolved without a request and
            // the text changes at once, with no idle in between.
            uid.setText("快来 https://www.example.com/home?from=app&uid=10086#top 看看");
            assertEquals("10086", uid.getText().toString());
            // A plain value stays as typed, even after posted work runs.
            uid.setText("10010");
            idle();
            assertEquals("10010", uid.getText().toString());
        } finally {
            shortLinks.stop(0);
        }
        // The parameter at position 5 takes the path segment after /user/ instead and drops the
        // query.
        EditText user = (EditText) row(buy(5).findViewById(R.id.params_rv), 0);
        user.setText("https://www.example.com/user/demo_user?from=share");
        assertEquals("demo_user", user.getText().toString());
        user.setText("my_name");
        idle();
        assertEquals("my_name", user.getText().toString());
    }

    /** A recycled parameter row shows its new parameter's value and runs only its watcher. */
    @Test
    public void recycledParamRowsFollowOnlyTheirNewParam() {
        // Both parameter adapters must follow the same recycling rule, so the same steps run on
        // each, using that adapter's own value field id.
        List<BaseQuickAdapter<OrderParam.ResultBean, BaseViewHolder>> adapters = Arrays.asList(new GoodsParamsAdapter(), new ParamsAdapter());
        int[] fields = {R.id.goods_params_tv, R.id.params_tv};
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        for (int i = 0; i < 2; i++) {
            // Row 0 has alias uid and value 10086; row 1 is empty, so rebinding the holder to it
            // must clear the text.
            adapters.get(i).setNewData(new ArrayList<>(Arrays.asList(param("uid", "0", "10086"), param("", "", ""))));
            BaseViewHolder holder = adapters.get(i).onCreateViewHolder(parent, 0);
            adapters.get(i).onBindViewHolder(holder, 0);
            EditText value = holder.getView(fields[i]);
            assertEquals("10086", value.getText().toString());
            adapters.get(i).onBindViewHolder(holder, 1);
            assertEquals("", value.getText().toString());
            // The holder now shows the alias-less row, so a link typed here stays as typed. If row
            // 0's watcher still ran, its uid rule would rewrite the text to 5.
            value.setText("https://www.example.com/home?uid=5");
            assertEquals("https://www.example.com/home?uid=5", value.getText().toString());
        }
    }

    /**
     * Builds a parameter row with the fixed name p; alias, type and value come from the caller.
     */
    private static OrderParam.ResultBean param(String alias, String type, String value) {
        OrderParam.ResultBean param = new OrderParam.ResultBean();
        param.setParamname("p");
        param.setParamalia(alias);
        param.setParamtype(type);
        param.setParamvalue(value);
        return param;
    }

    /** Web pay needs WeChat; it makes an order and opens the pay page as a plain page; back returns. */
    @Test
    public void webPayOpensPayPageAndBackReturns() throws Exception {
        BuyActivity buy = buy(1);
        // Without the required package installed, web pay stops at a toast, and the unpaid count
        // is taken only after that.
        pay(buy, R.id.web_pay_tv);
        waitForToast("请先安装微信");
        int before = unpaid();
        // install registers a package by name alone, which is enough for the app's installed
        // check.
        install("com.tencent.mm");
        pay(buy, R.id.web_pay_tv);
        Intent[] page = new Intent[1];
        // The array lets the lambda keep the intent it found, because next takes each started
        // intent off the queue.
        waitFor(() -> (page[0] = next(buy)) != null);
        assertEquals(WebActivity.class.getName(), page[0].getComponent().getClassName());
        String url = page[0].getStringExtra("url");
        assertTrue(url, url.endsWith("&money=1.00"));
        // The order number lies between orderno= (8 characters) and the first &. For example
        // ...?orderno=A1&money=1.00 gives A1, so this holds only while no & comes before that
        // value.
        String orderNo = url.substring(url.indexOf("orderno=") + 8, url.indexOf("&"));
        // The new order must be listed by the backend and must raise the unpaid count by exactly
        // one.
        assertTrue(orders().contains("\"orderno\":\"" + orderNo + "\""));
        assertEquals(before + 1, unpaid());

        ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class, page[0]).setup();
        assertEquals("微信支付", ((TextView) web.get().findViewById(R.id.bar_title)).getText().toString());
        WebView webView = (WebView) ((FrameLayout) web.get().findViewById(R.id.frm)).getChildAt(0);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // The pay page is loaded with no extra HTTP headers.
        assertNull(shadowOf(webView).getLastAdditionalHttpHeaders());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Back finishes the pay page alone; once it is destroyed, the buy page must still be open.
        web.get().onBackPressed();
        assertTrue(web.get().isFinishing());
        web.pause().stop().destroy();
        idle();
        assertFalse(buy.isFinishing());
    }

    /** A goods without parameters goes straight to PayPopup; each way makes its unpaid order. */
    @Test
    public void goodsWithoutParamsIsPaidEachWay() throws Exception {
        BuyActivity buy = buy(6);
        // Position 6 has no parameters, so pay skips the fill step and submit opens the popup
        // directly.
        assertEquals(0, ((RecyclerView) buy.findViewById(R.id.params_rv)).getAdapter().getItemCount());
        int before = unpaid();
        install("com.tencent.mm");
        pay(buy, R.id.web_pay_tv);
        // Polled because the web pay page is started only after the order request returns.
        waitFor(() -> next(buy) != null);
        pay(buy, R.id.ali_pay_tv);
        // With no forced result, the pay task reports failure.
        waitForToast("支付失败");
        install("com.tencent.mobileqq");
        pay(buy, R.id.qq_pay_tv);
        // Web, Alipay and QQ wallet each add one unpaid order, so the count must reach before plus
        // 3.
        waitFor(() -> unpaid() == before + 3);
    }

    /** Alipay makes an unpaid order and fails; PayHandler takes 9000 as paid and opens the records. */
    @Test
    public void alipayUnpaidFailsAndPaidOpensRecords() throws Exception {
        BuyActivity buy = buy(1);
        int before = unpaid();
        pay(buy, R.id.ali_pay_tv);
        waitForToast("支付失败");
        assertEquals(before + 1, unpaid());
        assertFalse(buy.isFinishing());

        // 9000 forces the pay task's result. The buy page then finishes and starts the records
        // screen with pay set to ali.
        PayTask.setResultStatusForTest("9000");
        pay(buy, R.id.ali_pay_tv);
        waitFor(buy::isFinishing);
        Intent records = next(buy);
        assertEquals(GoodsRecordActivity.class.getName(), records.getComponent().getClassName());
        assertEquals("ali", records.getStringExtra("pay"));
    }

    /** QQ wallet needs mobile QQ; then mai/qqzf makes an unpaid order handed to the wallet API. */
    @Test
    public void qqWalletNeedsQqThenMakesOrder() throws Exception {
        BuyActivity buy = buy(1);
        int before = unpaid();
        pay(buy, R.id.qq_pay_tv);
        // Without the mobile QQ package the check fails at once. The toast is read without
        // waiting, and no order is made until the package is installed.
        assertEquals("当前手Q不支持QQ钱包支付", ShadowToast.getTextOfLatestToast());
        install("com.tencent.mobileqq");
        pay(buy, R.id.qq_pay_tv);
        waitFor(() -> unpaid() == before + 1);
    }

    /**
     * Fills the first parameter when there is one, since a blank value blocks submit. It then
     * submits and taps the chosen pay button, and the popup must close on that tap.
     */
    private void pay(BuyActivity buy, int way) {
        RecyclerView params = buy.findViewById(R.id.params_rv);
        if (params.getAdapter().getItemCount() > 0) ((EditText) row(params, 0)).setText("123456");
        tap(buy.findViewById(R.id.submit_tv));
        tap(popup().getContentView().findViewById(way));
        assertFalse(popup().isShowing());
    }

    /**
     * The latest popup window the app has shown, or null before any has been shown, which the
     * blank-submit check relies on.
     */
    private PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Each call starts a fresh MainActivity and binds the number first, because a goods tap needs
     * it. It waits for the seven home rows before tapping, then waits for the SKU list and runs
     * the looper once more so posted binding finishes.
     */
    private BuyActivity buy(int position) throws Exception {
        MainActivity main = startApp();
        bindQq("123456");
        RecyclerView goods = main.findViewById(R.id.mz_rv);
        waitFor(() -> goods.getAdapter().getItemCount() == 7);
        tap(row(goods, position).findViewById(R.id.goods_item));
        ActivityController<BuyActivity> controller = Robolectric.buildActivity(BuyActivity.class, next(main)).setup();
        opened.add(controller);
        RecyclerView skus = controller.get().findViewById(R.id.goods_rv);
        waitFor(() -> skus.getAdapter().getItemCount() > 0);
        idle();
        return controller.get();
    }

    /**
     * Scrolls first and runs the looper so the row is laid out; findViewHolderForAdapterPosition
     * returns null for rows that are not attached.
     */
    private View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String orders() throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(backend.baseUrl() + "mai/orders.html").openConnection();
        // setDoOutput with a written body makes this a POST carrying qq=123456.
        con.setDoOutput(true);
        try (OutputStream out = con.getOutputStream()) {
            out.write("qq=123456".getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = con.getInputStream()) {
            byte[] buffer = new byte[4096];
            // Copies the body in 4 KB chunks until read reports the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
        }
        return new String(body.toByteArray(), StandardCharsets.UTF_8);
    }

    private int unpaid() throws Exception {
        // split with limit -1 keeps trailing empty pieces, so n matches give n+1 pieces. For
        // example, two unpaid orders give 3 pieces and a count of 2, even when the body ends with
        // a match.
        return orders().split("\"orderstatus\":\"0\"", -1).length - 1;
    }
}
