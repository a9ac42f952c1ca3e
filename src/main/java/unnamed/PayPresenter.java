/*
 * Coordinates product lookup and payment for a pay screen. Each public method builds a field map,
 * calls the shared NetworkDataSource and hands the reply to a small callback class. These
 * callbacks read this presenter's package-visible fields, mainly the view held in WeakHolder's
 * value, which is null once the view is gone. The Alipay path stores its order text in payHtml and
 * starts payRunnable on a worker thread. handler turns PAY_FLAG messages into success or failure
 * on the view, and the QQ wallet path goes through qqApi.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;

import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.norrofen.meihua.base.WeakHolder;

import java.util.HashMap;

public class PayPresenter extends WeakHolder<PayContract.PayView> implements PayContract.PayPresenterApi {
    /**
     * Built with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * creates the presenter, and that thread must therefore have one.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new PayHandler(this);

    Runnable payRunnable = new PayRunnable(this);
    /**
     * Reused by the query methods, each of which replaces it with a new map before sending.
     */
    private HashMap<String, String> params;
    /**
     * The message code that PayHandler matches to handle a payment result.
     */
    static final int PAY_FLAG = 100;
    String payHtml;
    Activity activity;
    IOpenApi qqApi;

    public PayPresenter(PayContract.PayView view, Activity activity) {
        setValue(view);
        this.activity = activity;
        // The same app id string appears, with a prefix, in QQPayCallback's callback scheme.
        qqApi = OpenApiFactory.getInstance(activity, "YOUR_QQ_APP_ID");
    }

    @Override
    public void getGoodsInfo(String id) {
        params = new HashMap<>();
        params.put("goodid", id);
        NetworkDataSource.getInstance().requestGoodsKinds(params,new GoodsKindCallback(this));
    }

    @Override
    public void payByChannel(int type, String goodsId, String skuId, HashMap<String, String> param) {
        // 0 selects web payment, 1 Alipay and 2 QQ wallet; any other value does nothing, so
        // payWeChat is reached only by a direct call.
        switch (type){
            case 0:
                payWeb(goodsId, skuId, param);
                break;

            case 1:
                payAlipay(goodsId, skuId, param);
                break;

            case 2:
                payQqWallet(goodsId, skuId, param);
                break;
        }

    }

    @Override
    public void payAlipay(String goodsId, String skuId, HashMap<String, String> param) {
        if (value != null) value.showLoading("订单获取中");
        // Writes into the caller's map, overwriting any existing goodid, goodskuid, qq or channel
        // entries; the qq value is an empty string if none was saved.
        param.put("goodid", goodsId);
        param.put("goodskuid", skuId);
        param.put("qq", SpUtils.getString(SpUtils.USER_QQ_KEY));
        param.put("channel", "qqdsw");
        NetworkDataSource.getInstance().requestAlipayOrder(param, new OrderCallback(this));

    }

    @Override
    public void payWeChat(String goodsId, String skuId, HashMap<String, String> param) {
        if (value != null) value.showLoading("订单获取中");
        param.put("goodid", goodsId);
        param.put("goodskuid", skuId);
        param.put("qq", SpUtils.getString(SpUtils.USER_QQ_KEY));
        param.put("channel", "qqdsw");
        NetworkDataSource.getInstance().requestWxPay(param, new WxPayCallback(this));

    }

    @Override
    public void payWeb(String goodsId, String skuId, HashMap<String, String> param) {
        if (value != null) value.showLoading("订单获取中");
        param.put("goodid", goodsId);
        param.put("goodskuid", skuId);
        param.put("qq", SpUtils.getString(SpUtils.USER_QQ_KEY));
        param.put("channel", "qqdsw");
        NetworkDataSource.getInstance().requestNewOrder(param, new UrlCallback(this));
    }

    @Override
    public void payQqWallet(String goodsId, String skuId, HashMap<String, String> param) {
        // Support is checked before loading is shown, so an unsupported QQ app leaves no loading
        // indicator behind.
        boolean isSupport = qqApi.isMobileQQSupportApi("pay");
        if (!isSupport) {
            value.showToast("当前手Q不支持QQ钱包支付");
            return;
        }
        if (value != null) value.showLoading("订单获取中");
        param.put("goodid", goodsId);
        param.put("goodskuid", skuId);
        param.put("qq", SpUtils.getString(SpUtils.USER_QQ_KEY));
        param.put("channel", "qqdsw");
        NetworkDataSource.getInstance().requestQqPay(param, new QQPayCallback(this));
    }

    @Override
    public void queryOrderParam(String id) {
        params = new HashMap<>();
        params.put("orderno", id);
        NetworkDataSource.getInstance().requestOrderParam(params, new OrderParamCallback(this, id));
    }

    @Override
    public void queryOrderInfo(String id) {
        params = new HashMap<>();
        params.put("orderno", id);
        NetworkDataSource.getInstance().requestOrderInfo(params, new OrderInfoCallback(this));
    }

}
