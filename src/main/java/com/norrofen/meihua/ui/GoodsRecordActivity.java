/*
 * Lists the user's orders and lets them act on each one. initView requests the orders with the
 * stored QQ value and a fixed channel, and the callback puts the result in the adapter and stops
 * the refresh spinner; a PutAgain event repeats the request. Row buttons ask PayPresenter for an
 * order's parameters, shown in a BuyAgainDialogFragment, or for its info, which reopens
 * BuyActivity prefilled. When the page is opened with "pay" set to "ali", it shows a pay tip for
 * the first three such visits and a toast after that.
 */
package com.norrofen.meihua.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrofen.meihua.R;
import com.norrofen.meihua.adapter.GoodsOrderAdapter;
import com.norrofen.meihua.base.BaseActivity;
import com.norrofen.meihua.data.bean.GoodsKind;
import com.norrofen.meihua.data.bean.GoodsOrder;
import com.norrofen.meihua.data.bean.OrderInfo;
import com.norrofen.meihua.data.bean.OrderParam;
import com.norrofen.meihua.eventbus.PutAgain;
import com.norrofen.meihua.widght.BuyAgainDialogFragment;
import com.norrofen.meihua.widght.PayTipPopup;
import com.norrofen.meihua.widght.RefundApplyPopup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.NetworkDataSource;
import unnamed.SpUtils;
import unnamed.PayContract;
import unnamed.PayPresenter;
import unnamed.ActivityNavigator;
import unnamed.CommonUtils;

/**
 * 物品下单记录界面
 */
public class GoodsRecordActivity extends BaseActivity implements PayContract.PayView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.record_rv)
    RecyclerView recordRv;
    @BindView(R.id.bar_left_back_img)
    ImageView barLeftBackImg;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.bar_right_tv)
    TextView barRightTv;
    @BindView(R.id.srf)
    SwipeRefreshLayout srf;

    private GoodsOrderAdapter orderAdapter;
    /**
     * Rebuilt on every request in initView.
     */
    private HashMap<String,String> requestParams;
    private PayPresenter payPresenter;
    /**
     * Pay source from the intent. It is cleared once the tip has been handled.
     */
    private String payType=null;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void putAgain(PutAgain putAgain) {
        // Only a true tag reloads. The spinner is shown by hand because this load was not started
        // by a swipe.
        if (putAgain.isTag()) {
            srf.setRefreshing(true);
            initView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_record);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        payPresenter = new PayPresenter(this, this);
        initData();
        initView();
        // Reading this after initView works because the window attaches, and onAttachedToWindow
        // runs, only after onCreate returns.
        payType = getIntent().getStringExtra("pay");

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (payType != null) {
            if (payType.equals("ali")) {

                // Example: a stored count of 2 shows the popup and saves 3, and from then on each
                // visit gets the toast instead.
                if (SpUtils.getInt(SpUtils.SHOW_TIP_COUNT_KEY) < 3) {
                    new PayTipPopup(this).show(getWindow().getDecorView());
                    SpUtils.putInt(SpUtils.SHOW_TIP_COUNT_KEY, SpUtils.getInt(SpUtils.SHOW_TIP_COUNT_KEY) + 1);
                } else {
                    showToast("支付成功");
                }
                // Cleared so a later window attach does not show the tip again.
                payType = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        payPresenter.release();
    }

    @Override
    protected void initData() {
        super.initData();
        barLeftBackImg.setVisibility(View.VISIBLE);
        barTitle.setText("订单记录");
        barRightTv.setVisibility(View.VISIBLE);
        barRightTv.setText("退单申请");
        orderAdapter = new GoodsOrderAdapter();
        orderAdapter.setOnItemChildClickListener(this);
        recordRv.setLayoutManager(new LinearLayoutManager(this));
        recordRv.setAdapter(orderAdapter);
        srf.setOnRefreshListener(new GoodsRecordRefreshListener(this));

    }

    @Override
    protected void initView() {
        super.initView();
        // Built anew on each call, so a reload sends the QQ value currently stored.
        requestParams = new HashMap<>();
        requestParams.put("qq", SpUtils.getString(SpUtils.USER_QQ_KEY));
        requestParams.put("channel", "qqdsw");
        NetworkDataSource.getInstance().requestGoodsOrder(requestParams, new com.norrofen.meihua.ui.GoodsOrderCallback(this));
    }

    void showOrders(List<GoodsOrder.ResultBean> list) {
        orderAdapter.setNewData(list);
    }

    //接口回调类
    public static class GoodsOrderCallback implements NetworkDataSource.GoodsOrderListener {
        /**
         * Held weakly so a request still in flight does not keep a closed page in memory. Each
         * callback returns early once the page is gone.
         */
        WeakReference<GoodsRecordActivity> reference;

        GoodsOrderCallback(GoodsRecordActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void onOrderLoaded(GoodsOrder resp) {
            // The spinner is stopped on both success and error, unless the page is gone.
            if (reference.get() == null) return;
            reference.get().srf.setRefreshing(false);
            List<GoodsOrder.ResultBean> result = resp.getResult();
            reference.get().showOrders(result);
        }

        @Override
        public void onOrderError(Throwable t) {
            if (reference.get() == null) return;
            reference.get().srf.setRefreshing(false);
            reference.get().showToast("获取订单失败");
        }
    }

    @OnClick({R.id.bar_left_back_img,R.id.bar_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back_img:
                finish();
                break;
            case R.id.bar_right_tv:
                if (CommonUtils.isQQInstalled(this)) {
                    new RefundApplyPopup(this).show(view);
                } else {
                    Toast.makeText(this, "请先安装QQ", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, giving the order number that both buttons
        // send to the presenter.
        String orderNo = orderAdapter.getData().get(position).getOrderno();
        switch (view.getId()) {
            case R.id.flash_good:
                payPresenter.queryOrderParam(orderNo);
                break;
            case R.id.buy_again:
                payPresenter.queryOrderInfo(orderNo);
                break;
            default:
                break;
        }
    }

    /**
     * Passes the order number as "order" and the parameters as "params" to the dialog. The cast
     * requires the list to be an ArrayList of Parcelable beans.
     */
    @Override
    public void showOrderParams(List<OrderParam.ResultBean> resultBeans,String orderNo) {
        BuyAgainDialogFragment buyAgainDialog = new BuyAgainDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("order", orderNo);
        bundle.putParcelableArrayList("params", (ArrayList<? extends Parcelable>) resultBeans);
        buyAgainDialog.setArguments(bundle);
        buyAgainDialog.show(getSupportFragmentManager(), "dialog");
    }

    @Override
    public void showGoodsKind(GoodsKind.ResultBean resultBean) {

    }

    /**
     * Uses the same WeChat check and WebActivity extras as the matching method in BuyActivity.
     */
    @Override
    public void showPayInfo(String url, String paytype) {
        if (CommonUtils.isWeChatInstalled(this)) {
            Intent it = new Intent(this, WebActivity.class);
            it.putExtra("url", url);
            it.putExtra("title", "微信支付");
            it.putExtra("gotoWhich", true);
            it.putExtra("payType", paytype);
            ActivityNavigator.startActivity(this, it);
        } else {
            Toast.makeText(this, "请先安装微信", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void openUrl(String url) {

    }

    @Override
    public void onPaySuccess() {

    }

    @Override
    public String getMoney() {
        return null;
    }

    /**
     * Opens BuyActivity with the "goodsId", "goodsName" and "params" extras that its onCreate
     * reads. The "params" values prefill the parameter inputs there by position.
     */
    @Override
    public void showOrderInfo(OrderInfo.ResultBean resultBean) {
        Intent intent = new Intent(this, BuyActivity.class);
        intent.putExtra("goodsId", resultBean.getGoodid());
        intent.putExtra("goodsName", resultBean.getGoodname());
        intent.putParcelableArrayListExtra("params", (ArrayList<? extends Parcelable>) resultBean.getParams());
        ActivityNavigator.startActivity(GoodsRecordActivity.this, intent);
    }
}
