/*
 * Carries out each DataSource request over the network with Retrofit and RxJava. Each method asks
 * RetrofitManager's Retrofit for an ApiService, passes a parameter map through ParamsBuilder.build
 * to one ApiService call, applies RxSchedulers.transformer, and subscribes a ResponseObserver that
 * wraps the caller's Callback (plus the ErrorHandler in requestAvatarWithError). Methods that
 * receive a map hand it on as given. The thirteen that receive none first replace the shared
 * params field with a new map, put a fixed channel entry in four of them, and send that. One
 * shared instance is reached through getInstance.
 */
package unnamed;

import com.norrofen.meihua.data.bean.Avatar;
import com.norrofen.meihua.data.bean.Award;
import com.norrofen.meihua.data.bean.Banner;
import com.norrofen.meihua.data.bean.BaseBean;
import com.norrofen.meihua.data.bean.Cash;
import com.norrofen.meihua.data.bean.Cost;
import com.norrofen.meihua.data.bean.Goods;
import com.norrofen.meihua.data.bean.GoodsKind;
import com.norrofen.meihua.data.bean.GoodsOrder;
import com.norrofen.meihua.data.bean.GoodsType;
import com.norrofen.meihua.data.bean.GuideImg;
import com.norrofen.meihua.data.bean.Invite;
import com.norrofen.meihua.data.bean.JDRecord;
import com.norrofen.meihua.data.bean.Notice;
import com.norrofen.meihua.data.bean.OrderInfo;
import com.norrofen.meihua.data.bean.OrderParam;
import com.norrofen.meihua.data.bean.Point;
import com.norrofen.meihua.data.bean.PostZan;
import com.norrofen.meihua.data.bean.QQPayBean;
import com.norrofen.meihua.data.bean.Ranking;
import com.norrofen.meihua.data.bean.ShowZan;
import com.norrofen.meihua.data.bean.SplashAD;
import com.norrofen.meihua.data.bean.Spread;
import com.norrofen.meihua.data.bean.Switch;
import com.norrofen.meihua.data.bean.Update;
import com.norrofen.meihua.data.bean.UrlBean;
import com.norrofen.meihua.data.bean.UseShare;
import com.norrofen.meihua.data.bean.VipList;
import com.norrofen.meihua.data.bean.WxPay;
import com.norrofen.meihua.data.bean.ZanFinishAd;
import com.norrofen.meihua.data.bean.ZanQQ;
import com.norrofen.meihua.data.bean.ZanRecord;

import java.util.HashMap;

import okhttp3.ResponseBody;

public class NetworkDataSource implements DataSource {

    /**
     * Used only by the no-argument methods, each of which assigns a new map to it before building
     * the request. In methods that declare a params parameter, the name refers to that argument,
     * so this field is neither read nor changed there.
     */
    private HashMap<String, String> params = new HashMap<>();

    /**
     * Returns the object held by SingletonHolder. Java creates it once, when that holder class is
     * first initialized, so every call returns the same instance.
     */
    public static NetworkDataSource getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void requestSplash(HashMap<String, String> params, Callback<SplashAD> callback) {
        // A new ApiService is created from the Retrofit object on each request; this class keeps
        // none between calls. The same line opens every method below.
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        // The caller's map reaches ParamsBuilder.build untouched by this class. The chain of
        // build, compose with RxSchedulers.transformer, and subscribe with a ResponseObserver
        // repeats in every method, so a change to how requests are sent has to be made in each
        // one.
        instance.bannerSplashAd(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    /**
     * Calls the same zanAvatar endpoint as requestAvatar. Only this variant passes the
     * ErrorHandler on to ResponseObserver, through its two-argument constructor.
     */
    @Override
    public void requestAvatarWithError(HashMap<String, String> params, Callback<Avatar> callback, ErrorHandler handler) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        instance.zanAvatar(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback, handler));
    }

    /**
     * Uses the one-argument ResponseObserver, so no ErrorHandler takes part. Otherwise it is
     * identical to requestAvatarWithError.
     */
    @Override
    public void requestAvatar(HashMap<String, String> params, Callback<Avatar> callback) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        instance.zanAvatar(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void requestZanQq(HashMap<String, String> params, Callback<ZanQQ> callback) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        instance.zanQq(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void requestBanners(HashMap<String, String> params, Callback<Banner> callback) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        instance.bannerIndex(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    /**
     * Backed by ApiService.zanZaned. The interface name and the ApiService name differ here, as in
     * many methods below, so trace an endpoint by the ApiService call, not the method name.
     */
    @Override
    public void postZan(HashMap<String, String> params, Callback<PostZan> callback) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        instance.zanZaned(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    /**
     * The callback is typed ResponseBody rather than a dedicated bean, so the caller gets the
     * response in that form and does its own reading of it.
     */
    @Override
    public void requestAlipayOrder(HashMap<String, String> params, Callback<ResponseBody> callback) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        // The ResponseObserver type is inferred from the callback, so here it is a
        // ResponseObserver<ResponseBody>, not one over a bean.
        instance.maiAlipay(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void requestShareUrl(HashMap<String, String> params, Callback<UrlBean> callback) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        instance.shareIndex(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void requestUseShare(HashMap<String, String> params, Callback<UseShare> callback) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        instance.shareSetCode(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void requestZanRecord(HashMap<String, String> params, Callback<ZanRecord> callback) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        instance.zanLog(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void requestBannerUrl(Callback<UrlBean> callback) {
        // A new empty map is needed here because the field may still hold "channel" from
        // requestUpdate, requestJoinGroupUrl, requestVipList or requestShowZan.
        params = new HashMap<>();
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        // Because params was replaced just above, ParamsBuilder.build is given an empty map for
        // this request.
        instance.bannerUrl(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));

    }

    /**
     * Backed by ApiService.popTel; the caller's map is the whole request payload.
     */
    @Override
    public void submitFeedback(HashMap<String, String> params, Callback<BaseBean> callback) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        instance.popTel(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void requestSpread(HashMap<String, String> params, Callback<Spread> callback) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        instance.popSpread(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    /**
     * Backed by popSendSms. The result type is UrlBean, not BaseBean, even though it sends
     * something rather than reading a URL.
     */
    @Override
    public void requestSmsCode(HashMap<String, String> params, Callback<UrlBean> callback) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        instance.popSendSms(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void submitWithdraw(HashMap<String, String> params, Callback<BaseBean> callback) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        instance.popWithdraw(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    /**
     * Backed by popGetRec. requestAward below uses popGetOrder and submitReward uses popGetCode,
     * so these three similar names lead to different endpoints.
     */
    @Override
    public void requestInvite(HashMap<String, String> params, Callback<Invite> callback) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        instance.popGetRec(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void requestAward(HashMap<String, String> params, Callback<Award> callback) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        instance.popGetOrder(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void submitReward(HashMap<String, String> params, Callback<BaseBean> callback) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        instance.popGetCode(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    /**
     * Backed by popDismiss, reported through BaseBean like the other submit methods.
     */
    @Override
    public void submitShare(HashMap<String, String> params, Callback<BaseBean> callback) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        instance.popDismiss(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    /**
     * Sends a fixed channel value. This method uses "qqdsw", while requestJoinGroupUrl,
     * requestVipList and requestShowZan use "mxsz". Changing one value does not change the others.
     */
    @Override
    public void requestUpdate(Callback<Update> callback) {
        // Assigning a new map, rather than adding to the old one, drops any keys left by an
        // earlier no-argument call. After the put below, channel is the only entry sent.
        this.params = new HashMap<>();
        params.put("channel", "qqdsw");
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        instance.updateIndex(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void requestJoinGroupUrl(Callback<UrlBean> callback) {
        // Same reset as requestUpdate, but the single channel entry here is "mxsz", sent to
        // popJoinGroup.
        params = new HashMap<>();
        params.put("channel", "mxsz");
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        instance.popJoinGroup(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void requestWxPay(HashMap<String, String> params, Callback<WxPay> callback) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        instance.maiWxPay(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void requestZanFinishAd(Callback<ZanFinishAd> callback) {
        // Reset to an empty map, so popFinishAd receives no caller or channel parameters.
        params = new HashMap<>();
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        instance.popFinishAd(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void requestGuideImages(Callback<GuideImg> callback) {
        // Empty map again. popGuideImg is called with whatever ParamsBuilder.build adds to
        // nothing.
        params = new HashMap<>();
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        instance.popGuideImg(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void requestCash(HashMap<String, String> params, Callback<Cash> callback) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        // Backed by popTgOrder. The caller decides every parameter, since this method takes a map
        // and leaves the field alone.
        instance.popTgOrder(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void requestHint(Callback<UrlBean> callback) {
        // Empty map for popHint, reset for the same reason as requestBannerUrl.
        params = new HashMap<>();
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        instance.popHint(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void requestRanking(HashMap<String, String> params, Callback<Ranking> callback) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        // Backed by signIndex. The name does not match the Ranking result type, so search by
        // signIndex when following this request.
        instance.signIndex(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void requestUrlWithParams(HashMap<String, String> params, Callback<UrlBean> callback) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        // Backed by popCode. Like the other UrlBean requests, it sends the caller's map unchanged.
        instance.popCode(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void requestPoints(HashMap<String, String> params, Callback<Point> callback) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        // requestPoints, requestJdRecords, submitExchange and requestCost all go to integral*
        // endpoints (integralIndex, integralRecord, integralExchange, integralCost) with caller
        // maps. requestGoods and requestIntegralRule reach the same group with empty maps.
        instance.integralIndex(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void requestJdRecords(HashMap<String, String> params, Callback<JDRecord> callback) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        instance.integralRecord(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    /**
     * Empty map, reset for the same reason as requestBannerUrl. Callers cannot filter or page
     * this list.
     */
    @Override
    public void requestGoods(Callback<Goods> callback) {
        params = new HashMap<>();
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        instance.integralGoods(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void submitExchange(HashMap<String, String> params, Callback<BaseBean> callback) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        instance.integralExchange(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void requestCost(HashMap<String, String> params, Callback<Cost> callback) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        instance.integralCost(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    /**
     * Sends channel "mxsz", the same value as requestJoinGroupUrl and requestShowZan.
     */
    @Override
    public void requestVipList(Callback<VipList> callback) {
        params = new HashMap<>();
        params.put("channel", "mxsz");
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        instance.zanShowVip(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void requestSwitch(Callback<Switch> callback) {
        params = new HashMap<>();
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        // Backed by zanWxKg with an empty map; the Switch result arrives only through the
        // callback.
        instance.zanWxKg(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void requestIntegralRule(Callback<UrlBean> callback) {
        params = new HashMap<>();
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        // Empty map for integralRule. It is one of the UrlBean requests that takes no caller
        // input.
        instance.integralRule(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void requestShowZan(Callback<ShowZan> callback) {
        params = new HashMap<>();
        params.put("channel", "mxsz");
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        // Differs from requestVipList only in calling zanShowZan and in its result type; both send
        // the single entry channel "mxsz".
        instance.zanShowZan(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void requestGoodsTypes(Callback<GoodsType> callback) {
        params = new HashMap<>();
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        // Backed by maiGoods with an empty map. requestGoodsKinds below sends a caller map to
        // maiGoodInfo for the same mai* group.
        instance.maiGoods(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void requestGoodsKinds(HashMap<String, String> params, Callback<GoodsKind> callback) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        instance.maiGoodInfo(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void requestQqPay(HashMap<String, String> params, Callback<QQPayBean> callback) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        // Backed by maiQqPay. Along with requestWxPay (maiWxPay) and requestAlipayOrder
        // (maiAlipay), it is one of three payment requests, each with its own result type.
        instance.maiQqPay(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void requestGoodsOrder(HashMap<String, String> params, Callback<GoodsOrder> callback) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        // Backed by maiOrders, with the result delivered through Callback<GoodsOrder>.
        instance.maiOrders(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void requestNotice(Callback<Notice> callback) {
        params = new HashMap<>();
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        // Backed by maiConfigs with an empty map, although the result type is Notice.
        instance.maiConfigs(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void submitRegister(HashMap<String, String> params, Callback<BaseBean> callback) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        instance.maiRegister(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void requestOrderParam(HashMap<String, String> params, Callback<OrderParam> callback) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        // requestOrderParam reads through maiGetOrderParam and submitOrderParam writes through
        // maiResetOrderParam. Both take caller maps, and the second reports only a BaseBean.
        instance.maiGetOrderParam(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void submitOrderParam(HashMap<String, String> params, Callback<BaseBean> callback) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        instance.maiResetOrderParam(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void requestOrderInfo(HashMap<String, String> params, Callback<OrderInfo> callback) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        // Backed by maiGetOrderInfo. requestNewOrder below uses maiNewOrder and returns a UrlBean
        // instead of an order bean.
        instance.maiGetOrderInfo(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    @Override
    public void requestNewOrder(HashMap<String, String> params, Callback<UrlBean> callback) {
        ApiService instance = RetrofitManager.getInstance().getRetrofit().create(ApiService.class);
        instance.maiNewOrder(ParamsBuilder.build(params))
                .compose(RxSchedulers.transformer())
                .subscribe(new ResponseObserver<>(callback));
    }

    /**
     * A listener with its own signature: the loaded GoodsOrder goes to onOrderLoaded, and a
     * failure arrives as a Throwable instead of the String that DataSource.Callback.onError takes.
     */
    public interface GoodsOrderListener {
        void onOrderLoaded(GoodsOrder resp);

        void onOrderError(Throwable t);
    }

    /**
     * Holder for the shared instance. Its static field is set when this nested class is
     * initialized, which happens on the first getInstance call and not when NetworkDataSource
     * itself loads.
     */
    private static class SingletonHolder {
        private static final NetworkDataSource instance = new NetworkDataSource();
    }

}
