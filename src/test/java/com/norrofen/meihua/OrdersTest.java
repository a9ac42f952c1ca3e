/*
 * Exercises the order records page, GoodsRecordActivity, against the stub backend. For QQ 123456
 * the backend is expected to return three orders: completed, paid and in progress, in that order.
 * The helpers open the page from the mine tab, wait for those three rows, and fetch a row by its
 * adapter position. The tests cover status display and refresh, the payment tip counter,
 * re-editing an in-progress order through BuyAgainDialogFragment, buying again and the refund
 * chat. The last test binds GoodsOrderAdapter directly to every status and error case. The h1000dp
 * qualifier gives a tall screen.
 */
package com.norrofen.meihua;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norrofen.meihua.adapter.GoodsOrderAdapter;
import com.norrofen.meihua.data.bean.GoodsOrder;
import com.norrofen.meihua.data.bean.OrderParam;
import com.norrofen.meihua.ui.BuyActivity;
import com.norrofen.meihua.ui.GoodsRecordActivity;
import com.norrofen.meihua.ui.MainActivity;
import com.norrofen.meihua.widght.BuyAgainDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order records page, re-edit, buy again and the refund request. */
@Config(qualifiers = "h1000dp")
public class OrdersTest extends AppTestBase {

    /**
     * Unlike the helper in MineTest, this one does not wait for App.kefuQQ, so the refund test
     * waits for it itself.
     */
    private MainActivity mine() {
        MainActivity main = startApp();
        tap(main.findViewById(R.id.tab3_ll));
        return main;
    }

    /**
     * Taps the records entry, runs the started GoodsRecordActivity, and waits until the list has
     * the stub's three rows. The later row() calls depend on all three being laid out.
     */
    private GoodsRecordActivity records(MainActivity main) throws Exception {
        tap(main.findViewById(R.id.mine_1));
        final GoodsRecordActivity records = open(GoodsRecordActivity.class, main);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list(records).getChildCount() == 3;
            }
        });
        return records;
    }

    private static RecyclerView list(GoodsRecordActivity records) {
        return (RecyclerView) records.findViewById(R.id.record_rv);
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that has no laid-out view, so
     * this helper only works for rows already on screen.
     */
    private static View row(GoodsRecordActivity records, int position) {
        return list(records).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** 订单记录 needs a bound QQ; rows show status, colour and hint; pull to refresh reloads. */
    @Test
    public void recordsListOrdersOfTheBoundQq() throws Exception {
        MainActivity main = mine();
        // Without a bound QQ, the entry only shows a toast and starts no activity.
        tap(main.findViewById(R.id.mine_1));
        assertEquals("请先绑定QQ", ShadowToast.getTextOfLatestToast());
        assertNull(next(main));

        bindQq("123456");
        GoodsRecordActivity records = records(main);
        assertEquals("订单记录", ((TextView) records.findViewById(R.id.bar_title)).getText().toString());
        View done = row(records, 0);
        assertEquals("主页关注 *50", text(done, R.id.goods_name));
        assertEquals("单号:20240603100000003", text(done, R.id.goods_num));
        assertEquals("¥3.00", text(done, R.id.goods_price));
        assertEquals("订单已完成", text(done, R.id.goods_status));
        // 0xFF00FF00 is opaque green in ARGB, the colour of a completed order.
        assertEquals(0xFF00FF00, ((TextView) done.findViewById(R.id.goods_status)).getCurrentTextColor());
        assertEquals("已支付", text(row(records, 1), R.id.goods_status));
        View running = row(records, 2);
        assertEquals("订单进行中", text(running, R.id.goods_status));
        // Only the in-progress row shows the refresh button and a hint that starts with the fixed
        // prefix.
        assertEquals(View.VISIBLE, running.findViewById(R.id.flash_good).getVisibility());
        assertTrue(text(running, R.id.error_tv).startsWith("人工确认中，原因提示："));

        final SwipeRefreshLayout srf = (SwipeRefreshLayout) records.findViewById(R.id.srf);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list(records).getAdapter();
        List<?> before = adapter.getData();
        // setRefreshing(true) only shows the spinner and does not call the listener. The listener
        // is therefore read from the private mListener field and called to trigger the reload.
        srf.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(srf, "mListener")).onRefresh();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !srf.isRefreshing();
            }
        });
        // The reload must replace the adapter's list with a new instance that again holds three
        // orders.
        assertNotSame(before, adapter.getData());
        assertEquals(3, adapter.getData().size());
    }

    /** After a paid Alipay order the tip popup shows three times, then only a toast. */
    @Test
    public void paidTipShowsAtMostThreeTimes() {
        bindQq("123456");
        // The pay extra "ali" marks a return from an Alipay payment. Each new page instance then
        // shows the tip popup, and the count carries across instances.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsRecordActivity.class).putExtra("pay", "ali");
        for (int i = 0; i < 3; i++) {
            Robolectric.buildActivity(GoodsRecordActivity.class, intent).setup();
            PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(tip.isShowing());
            tip.dismiss();
        }
        // Clears earlier toasts, so the check below can only pass on the toast from the fourth
        // page.
        ShadowToast.reset();
        Robolectric.buildActivity(GoodsRecordActivity.class, intent).setup();
        // On the fourth page no new popup is shown. The latest popup is still the third one,
        // dismissed in the loop.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    /** The refresh button of the in-progress order re-edits its values; the list reloads. */
    @Test
    public void reEditInProgressOrder() throws Exception {
        bindQq("123456");
        final GoodsRecordActivity records = records(mine());
        // The stub's API error for this order maps to the ID hint.
        assertEquals("人工确认中，原因提示：ID输入有误，请重新编辑再提交。", text(row(records, 2), R.id.error_tv));
        tap(row(records, 2).findViewById(R.id.flash_good));
        final View form = waitForDialog(records).getView();
        // The form is prefilled with the order's earlier value 10086 and its parameter label.
        EditText value = (EditText) form.findViewById(R.id.params_tv);
        assertEquals("10086", value.getText().toString());
        assertEquals("主页链接:", text(form, R.id.label));

        // An empty value is refused with a toast. A new value is submitted, and after the success
        // toast the list reloads.
        value.setText("");
        tap(form.findViewById(R.id.sub));
        assertEquals("参数填写不完整", ShadowToast.getTextOfLatestToast());
        value.setText("10010");
        tap(form.findViewById(R.id.sub));
        waitForToast("提交成功");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // After reloading, the hint is expected to be just the prefix, because the
                // reloaded order no longer carries an API error.
                return text(row(records, 2), R.id.error_tv).equals("人工确认中，原因提示：");
            }
        });
    }

    /** A value of only spaces, or a row off screen, counts as missing; the form stays open until cancelled. */
    @Test
    public void reEditFormNeedsEveryValue() throws Exception {
        bindQq("123456");
        final GoodsRecordActivity records = records(mine());
        tap(row(records, 2).findViewById(R.id.flash_good));
        BuyAgainDialogFragment dialog = waitForDialog(records);
        View form = dialog.getView();
        ((EditText) form.findViewById(R.id.params_tv)).setText("   ");
        tap(form.findViewById(R.id.sub));
        assertEquals("参数填写不完整", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.getDialog().isShowing());
        tap(form.findViewById(R.id.cancel));
        assertFalse(dialog.isAdded());

        // Forty parameters are far more than the dialog's list lays out. Parameter rows without a
        // view cannot be read, so submitting reports wrong goods information and the dialog stays
        // open.
        List<OrderParam.ResultBean> params = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            OrderParam.ResultBean param = new OrderParam.ResultBean();
            param.setParamname("p" + i);
            param.setParamvalue("1");
            params.add(param);
        }
        records.showOrderParams(params, "20240601100000001");
        idle();
        // showOrderParams shows a new fragment under the same tag, so it is looked up again after
        // idle().
        dialog = (BuyAgainDialogFragment) records.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(((RecyclerView) dialog.getView().findViewById(R.id.rv)).getChildCount() < 40);
        tap(dialog.getView().findViewById(R.id.sub));
        assertEquals("商品信息错误，无法下单", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.getDialog().isShowing());
    }

    /**
     * Waits for the fragment tagged "dialog" and for its list to show exactly one row, the single
     * parameter of the in-progress order. It then returns that fragment.
     */
    private BuyAgainDialogFragment waitForDialog(final GoodsRecordActivity records) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                BuyAgainDialogFragment dialog = (BuyAgainDialogFragment) records.getSupportFragmentManager().findFragmentByTag("dialog");
                return dialog != null && ((RecyclerView) dialog.getView().findViewById(R.id.rv)).getChildCount() == 1;
            }
        });
        return (BuyAgainDialogFragment) records.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    /** Buy again reopens the buy page for that goods with the order's earlier values. */
    @Test
    public void buyAgainReopensBuyPageWithEarlierValues() throws Exception {
        bindQq("123456");
        final GoodsRecordActivity records = records(mine());
        assertNull(next(records));
        // Buy again is tapped on the paid order. The new activity starts asynchronously, so the
        // test waits for it before running it.
        tap(row(records, 1).findViewById(R.id.buy_again));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(records).peekNextStartedActivity() != null;
            }
        });
        final BuyActivity buy = open(BuyActivity.class, records);
        // The buy page receives goodsId 101 and shows that goods' name as its title.
        assertEquals("101", buy.getIntent().getStringExtra("goodsId"));
        assertEquals("QQ名片赞", text(buy.getWindow().getDecorView(), R.id.bar_title));
        // The parameter field is filled later with the order's earlier value 123456, so the test
        // waits for the view to exist and hold that text.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View value = buy.findViewById(R.id.goods_params_tv);
                return value != null && ((TextView) value).getText().toString().equals("123456");
            }
        });
        // Unregisters buy from the process-wide default EventBus, which outlives this test.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(buy);
    }

    /** 退单申请 needs QQ; its popup opens a QQ chat with the service number. */
    @Test
    public void refundRequestOpensServiceChat() throws Exception {
        bindQq("123456");
        GoodsRecordActivity records = records(mine());
        // The chat URI uses App.kefuQQ, which this page's mine() does not wait for.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !App.kefuQQ.isEmpty();
            }
        });
        TextView refund = (TextView) records.findViewById(R.id.bar_right_tv);
        assertEquals("退单申请", refund.getText().toString());
        // Without QQ installed the title bar button only shows a toast.
        tap(refund);
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());

        install("com.tencent.mobileqq");
        tap(refund);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // With QQ installed, the popup's refund_tv opens a chat with the service number and closes
        // the popup.
        tap(popup.getContentView().findViewById(R.id.refund_tv));
        Intent chat = next(records);
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345", chat.getDataString());
        assertFalse(popup.isShowing());
    }

    /** Each status sets text, colour and the refresh button; API errors become hints. */
    @Test
    public void orderRowsFollowStatusAndErrorHint() {
        // Each row holds orderstatus, apierror, the expected status text, the expected colour as
        // lowercase ARGB hex and the expected hint suffix. An empty text means the status is not
        // checked. Status 98 is in progress. Known API messages map to fixed hints, and an unknown
        // one, the last row, is shown unchanged.
        String[][] rows = {
                {"1", "", "已支付", "ff2eb872", ""},
                {"99", "", "已退单", "ff999999", ""},
                {"100", "", "订单已完成", "ff00ff00", ""},
                {"0", "", "暂无信息", "ff999999", ""},
                {"98", "", "订单进行中", "fff5a623", ""},
                {"98", "下单数量超过每次下单允许的数量范围:1-100", "", "", "下单数量超出范围，请联系客服修改。"},
                {"98", "qq号码输入有误!", "", "", "QQ号码输入有误，请联系客服修改。"},
                {"98", "ID输入错误，请核对", "", "", "ID输入有误，请重新编辑再提交。"},
                {"98", "账户余额不足,请充值", "", "", "系统繁忙，请等待系统恢复。"},
                {"98", "QQ没有设置空间访问权限", "", "", "请设置QQ空间的访问权限后再提交。"},
                {"98", "禁止下单，业务维护中！", "", "", "系统故障，请联系客服补单。"},
                {"98", "商品不存在或已下架", "", "", "系统故障，请联系客服补单。"},
                {"98", "对方设置了隐私", "", "", "对方设置了隐私"}};
        GoodsOrderAdapter adapter = new GoodsOrderAdapter();
        // The parent RecyclerView has a layout manager so that onCreateViewHolder can inflate an
        // item view.
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        List<GoodsOrder.ResultBean> data = new ArrayList<>();
        for (String[] row : rows) {
            JsonObject order = new JsonObject();
            order.addProperty("adtime", "1717207200");
            order.addProperty("orderstatus", row[0]);
            order.addProperty("apierror", row[1]);
            // Each order is built by Gson from a JsonObject with a fixed adtime, so only status
            // and error differ between rows.
            data.add(new Gson().fromJson(order, GoodsOrder.ResultBean.class));
        }
        // The first order is appended again, giving 14 entries. At i = 13, 13 % 13 = 0, so the
        // last bind rechecks row 0 after an in-progress row.
        data.add(data.get(0));
        adapter.setNewData(data);
        // One holder is reused for every position, so each bind must reset the button, the hint
        // and the text that the previous bind set.
        BaseViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        for (int i = 0; i < data.size(); i++) {
            String[] row = rows[i % rows.length];
            adapter.onBindViewHolder(holder, i);
            TextView status = holder.getView(R.id.goods_status);
            boolean running = row[0].equals("98");
            if (!row[2].isEmpty()) {
                assertEquals(row[2], status.getText().toString());
                assertEquals(row[3], Integer.toHexString(status.getCurrentTextColor()));
            }
            assertEquals(running, holder.getView(R.id.flash_good).getVisibility() == View.VISIBLE);
            assertEquals(running, holder.getView(R.id.error_tv).getVisibility() == View.VISIBLE);
            // For rows that are not in progress, the hint text must also be empty, not just
            // hidden.
            assertEquals(running ? "人工确认中，原因提示：" + row[4] : "", text(holder.itemView, R.id.error_tv));
        }
    }
}
