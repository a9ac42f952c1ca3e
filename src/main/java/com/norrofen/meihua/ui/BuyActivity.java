/*
 * Shows one goods item so the user can pick a SKU, fill in its order parameters and pay. onCreate
 * reads the goods id, name and any earlier parameter values from the intent, then asks
 * PayPresenter for the goods. showGoodsKind fills the SKU grid and the parameter list and records
 * the first SKU as chosen. Tapping a SKU moves skuId, skuPrice and zanNum to it, and submitting
 * collects the typed values into paramValues before opening a PayPopup. The chosen pay type
 * arrives as a PayEvent on the EventBus and starts payment with that shared state, and a PayRes
 * event closes the page on success.
 */
package com.norrofen.meihua.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norrofen.meihua.R;
import com.norrofen.meihua.adapter.GoodsDetailAdapter;
import com.norrofen.meihua.adapter.GoodsParamsAdapter;
import com.norrofen.meihua.base.BaseActivity;
import com.norrofen.meihua.data.bean.GoodsKind;
import com.norrofen.meihua.data.bean.GoodsKus;
import com.norrofen.meihua.data.bean.OrderInfo;
import com.norrofen.meihua.data.bean.OrderParam;
import com.norrofen.meihua.eventbus.PayEvent;
import com.norrofen.meihua.eventbus.PayRes;
import com.norrofen.meihua.widght.PayPopup;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.PayContract;
import unnamed.PayPresenter;
import unnamed.ActivityNavigator;
import unnamed.CommonUtils;

/**
 * 商品购买页
 */
public class BuyActivity extends BaseActivity implements PayContract.PayView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.params_rv)
    RecyclerView paramsRv;
    @BindView(R.id.goods_rv)
    RecyclerView goodsRv;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.tips_tv)
    TextView tipsTv;
    @BindView(R.id.bar_left_back_img)
    ImageView barLeftBackImg;
    @BindView(R.id.bar_title)
    TextView barTitle;

    /**
     * Adapters for the SKU grid and the parameter input list. Both are created in initData before
     * any data arrives.
     */
    private GoodsDetailAdapter detailAdapter;
    private GoodsParamsAdapter paramsAdapter;
    /**
     * Created in onCreate and released in onDestroy. It loads the goods and starts payments.
     */
    private PayPresenter payPresenter;
    /**
     * Goods id returned by the server in showGoodsKind and sent with payments. The goodsId field
     * below is the one read from the intent and used to request the goods.
     */
    private String goodId;
    /**
     * Id, price and zanNum of the selected SKU. showGoodsKind sets them to the first SKU and
     * onItemChildClick sets them to the tapped one. They stay null until goods info arrives, and a
     * null skuId keeps the pay popup closed.
     */
    private String skuId;
    private String skuPrice;
    private String zanNum;
    /**
     * Parameter name to typed value, built on each submit. It stays null until the first submit,
     * and is empty for goods without parameters.
     */
    private HashMap<String, String> paramValues;
    private String goodsId;
    private String goodsName;
    /**
     * Parameter values from an earlier order, passed in as "params". When present they prefill the
     * inputs by position.
     */
    private ArrayList<OrderInfo.ResultBean.ParamsBean> selectedParams;

    Html.ImageGetter imageGetter = new RichTextImageGetter(this);


    /**
     * Sent when a pay type is chosen. It pays with the goods, SKU and values captured at the last
     * submit. paramValues is empty here if the goods has no parameters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pay(PayEvent payEvent) {
        // The subscriber is registered in onCreate before the presenter is created, hence the null
        // check.
        if (payPresenter != null) {
            payPresenter.payByChannel(payEvent.getPaytype(), goodId, skuId, paramValues);
        }
    }

    /**
     * Handles the payment result posted on the EventBus. Success shows a toast and closes the
     * page; failure only shows a toast, so the user can try again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payBack(PayRes payRes) {
        if (payRes.isPaySuccess()) {
            showToast("操作完成");
            finish();
        } else {
            showToast("支付失败");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so PayEvent and PayRes reach the page for
        // its whole life.
        EventBus.getDefault().register(this);

        goodsId = getIntent().getStringExtra("goodsId");
        goodsName = getIntent().getStringExtra("goodsName");
        selectedParams = getIntent().getParcelableArrayListExtra("params");
        // initData runs before the request so the adapters exist when showGoodsKind fills them.
        initData();
        payPresenter = new PayPresenter(this, this);
        // Requests the goods by the intent's id; the reply is shown through showGoodsKind.
        payPresenter.getGoodsInfo(goodsId);
        initView();

    }

    @Override
    protected void initData() {
        super.initData();
        barLeftBackImg.setVisibility(View.VISIBLE);
        barTitle.setText(goodsName);
        detailAdapter = new GoodsDetailAdapter();
        detailAdapter.setOnItemChildClickListener(this);
        goodsRv.setLayoutManager(new GridLayoutManager(this, 3));
        goodsRv.setAdapter(detailAdapter);
        paramsAdapter = new GoodsParamsAdapter();
        paramsRv.setLayoutManager(new LinearLayoutManager(this));
        paramsRv.setAdapter(paramsAdapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases RichText state held for this page, which showGoodsKind used to render the
        // description.
        RichText.clear(this);
        payPresenter.release();
    }

    @OnClick({R.id.submit_tv, R.id.bar_left_back_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back_img:
                finish();
                break;
            // Collects the typed parameter values and opens the pay popup only if every row is
            // filled and both a goods id and a SKU id are known.
            case R.id.submit_tv:
                List<OrderParam.ResultBean> resultBeans = paramsAdapter.getData();
                if (!resultBeans.isEmpty()) {
                    paramValues = new HashMap<>();
                    // Example: rows a and b are typed as " 5 " and "". Row a is stored as "5", row
                    // b is blank, so the toast shows, the map is cleared and the loop stops, and
                    // the empty map then keeps the popup closed. The break leaves only this loop,
                    // not the switch.
                    for (int i = 0; i < resultBeans.size(); i++) {
                        EditText et = (EditText) paramsAdapter.getViewByPosition(paramsRv, i, R.id.goods_params_tv);
                        // The lookup returns null when that row has no view. That case shows an
                        // error and, like a blank row, clears the values so no popup opens.
                        if (et != null) {
                            if (!et.getText().toString().trim().equals("")) {
                                paramValues.put(resultBeans.get(i).getParamname(), et.getText().toString().trim());
                            } else {
                                showToast("参数填写不完整");
                                paramValues.clear();
                                break;
                            }
                        } else {
                            showToast("商品信息错误，无法下单");
                            paramValues.clear();
                            break;
                        }
                    }

                    // An empty map here means a row failed in the loop above.
                    if (!paramValues.isEmpty()) {
                        if (goodId != null && !goodId.isEmpty() && skuId != null && !skuId.isEmpty()) {
                            new PayPopup(BuyActivity.this, zanNum, skuPrice).show(view);
                        } else {
                            showToast("商品信息错误，无法下单");
                        }
                    }
                } else {
                    // Goods with no parameters pay with an empty map rather than null, so after
                    // any submit paramValues is non-null.
                    paramValues = new HashMap<>();
                    if (goodId != null && !goodId.isEmpty() && skuId != null && !skuId.isEmpty()) {
                        new PayPopup(BuyActivity.this, zanNum, skuPrice).show(view);
                    } else {
                        showToast("商品信息错误，无法下单");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showGoodsKind(GoodsKind.ResultBean resultBean) {
        // A null result leaves the ids null, so a later submit shows the error toast.
        if (resultBean != null) {
            goodId = resultBean.getGoodid();
            // A null description renders as empty text.
            RichText.fromHtml(resultBean.getGdesc() == null ? "" : resultBean.getGdesc()).into(tipsTv);

            // Both the SKU grid and the parameter list are filled only when at least one SKU
            // exists.
            if (resultBean.getSkus() != null && resultBean.getSkus().size() > 0) {
                //商品详情
                skuId = resultBean.getSkus().get(0).getSkuid();
                skuPrice = resultBean.getSkus().get(0).getSkuprice();
                zanNum = resultBean.getSkus().get(0).getZannum();
                List<GoodsKind.ResultBean.SkusBean> skuItems = resultBean.getSkus();
                // Example: SKUs A, B and C become three GoodsKus with only A marked selected,
                // which matches the skuId, skuPrice and zanNum taken from A above.
                List<GoodsKus> list = new ArrayList<>();
                if (!skuItems.isEmpty()) {
                    for (int i = 0; i < skuItems.size(); i++) {
                        if (i == 0) {
                            list.add(new GoodsKus(skuItems.get(i).getSkuid(), skuItems.get(i).getZannum(),
                                    skuItems.get(i).getSkuprice(), true));
                        } else {
                            list.add(new GoodsKus(skuItems.get(i).getSkuid(), skuItems.get(i).getZannum(),
                                    skuItems.get(i).getSkuprice(), false));
                        }
                    }
                    detailAdapter.setNewData(list);
                }

                //商品参数
                List<OrderParam.ResultBean> data = new ArrayList<>();
                List<GoodsKind.ResultBean.ParamsBean> paramsBeans = resultBean.getParams();
                // With earlier values, row i takes the value at the same index of selectedParams,
                // so both lists must be in the same order and selectedParams must be at least as
                // long. Without earlier values, each row starts blank.
                if (selectedParams != null) {
                    for (int i = 0; i < paramsBeans.size(); i++) {
                        OrderParam.ResultBean orderParamsBean = new OrderParam.ResultBean();
                        orderParamsBean.setParamalia(paramsBeans.get(i).getParamalia());
                        orderParamsBean.setParamchina(paramsBeans.get(i).getParamchina());
                        orderParamsBean.setParamname(paramsBeans.get(i).getParamname());
                        orderParamsBean.setParamtype(paramsBeans.get(i).getParamtype());
                        orderParamsBean.setParamvalue(selectedParams.get(i).getParamvalue());
                        data.add(orderParamsBean);
                    }
                    paramsAdapter.setNewData(data);
                } else {

                    for (int i = 0; i < paramsBeans.size(); i++) {
                        OrderParam.ResultBean orderParamsBean = new OrderParam.ResultBean();
                        orderParamsBean.setParamalia(paramsBeans.get(i).getParamalia());
                        orderParamsBean.setParamchina(paramsBeans.get(i).getParamchina());
                        orderParamsBean.setParamname(paramsBeans.get(i).getParamname());
                        orderParamsBean.setParamtype(paramsBeans.get(i).getParamtype());
                        orderParamsBean.setParamvalue("");
                        data.add(orderParamsBean);
                    }
                    paramsAdapter.setNewData(data);
                }

            }
        }

    }

    /**
     * Opens the payment URL in WebActivity, passing the pay type along, but only when WeChat is
     * installed. Otherwise a toast asks the user to install it.
     */
    @Override
    public void showPayInfo(String url, String paytype) {
        if (CommonUtils.isWeChatInstalled(BuyActivity.this)) {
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

    /**
     * Same as showPayInfo but without the pay type extra.
     */
    @Override
    public void openUrl(String url) {
        if (CommonUtils.isWeChatInstalled(BuyActivity.this)) {
            Intent it = new Intent(this, WebActivity.class);
            it.putExtra("url", url);
            it.putExtra("title", "微信支付");
            it.putExtra("gotoWhich", true);
            ActivityNavigator.startActivity(this, it);
        } else {
            Toast.makeText(this, "请先安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hands over to the order record page with "pay" set to "ali", which makes that page show its
     * pay tip, and finishes this one.
     */
    @Override
    public void onPaySuccess() {
        Intent it = new Intent(BuyActivity.this, GoodsRecordActivity.class);
        it.putExtra("pay", "ali");
        ActivityNavigator.startActivityAndFinish(this, it, true);
    }

    @Override
    public void showOrderInfo(OrderInfo.ResultBean resultBean) {

    }

    @Override
    public void showOrderParams(List<OrderParam.ResultBean> resultBeans, String orderId) {

    }

    /**
     * Price of the selected SKU, or null before goods info arrives.
     */
    @Override
    public String getMoney() {
        return skuPrice;
    }

    /**
     * Marks only the tapped SKU as selected and copies its id, price and zanNum into the fields
     * used by submit and pay. For example, tapping position 1 of three clears positions 0 and 2.
     * setNewData then redraws the grid with the changed flags.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.goods_item:
                List<GoodsKus> detail = detailAdapter.getData();
                for (int i = 0; i < detail.size(); i++) {
                    if (i == position) {
                        detail.get(i).setSel(true);
                        skuId = detail.get(i).getSkuid();
                        skuPrice = detail.get(i).getSkuprice();
                        zanNum = detail.get(i).getZannum();
                    } else {
                        detail.get(i).setSel(false);
                    }
                }
                detailAdapter.setNewData(detail);
                break;
            default:
                break;
        }

    }
}
