/*
 * Declares the request contract callers use to get server data. Each method starts one request and
 * returns nothing; the result comes back only through a Callback typed to that request's response
 * bean. Most methods take a String-to-String map of request parameters from the caller. The rest
 * take none and leave the parameters to the implementation. Callback reports either a value or a
 * message string, while ErrorHandler, which one method accepts, receives an ApiException instead.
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

public interface DataSource {

    void requestSplash(HashMap<String, String> params, Callback<SplashAD> callback);

    /**
     * The only method here that takes an ErrorHandler as well as a Callback. In NetworkDataSource
     * it calls the same endpoint as requestAvatar, so the two differ only in how a failure can be
     * reported back.
     */
    void requestAvatarWithError(HashMap<String, String> params, Callback<Avatar> callback, ErrorHandler handler);

    void requestAvatar(HashMap<String, String> params, Callback<Avatar> callback);

    void requestZanQq(HashMap<String, String> params, Callback<ZanQQ> callback);

    void requestBanners(HashMap<String, String> params, Callback<Banner> callback);

    void postZan(HashMap<String, String> params, Callback<PostZan> callback);

    /**
     * Unlike requestWxPay and requestQqPay, which return their own beans, this payment request
     * alone hands back the okhttp3 ResponseBody type.
     */
    void requestAlipayOrder(HashMap<String, String> params, Callback<ResponseBody> callback);

    void requestShareUrl(HashMap<String, String> params, Callback<UrlBean> callback);

    void requestUseShare(HashMap<String, String> params, Callback<UseShare> callback);

    void requestZanRecord(HashMap<String, String> params, Callback<ZanRecord> callback);

    /**
     * First of the methods with no parameter map. NetworkDataSource builds the map for these
     * itself, some with a fixed channel value, so callers cannot add parameters to them.
     */
    void requestBannerUrl(Callback<UrlBean> callback);

    /**
     * Every submit method reports through Callback<BaseBean>, while request methods have varied
     * result types. Several of them, such as requestShareUrl, requestSmsCode and requestNewOrder,
     * share UrlBean.
     */
    void submitFeedback(HashMap<String, String> params, Callback<BaseBean> callback);

    void requestSpread(HashMap<String, String> params, Callback<Spread> callback);

    void requestSmsCode(HashMap<String, String> params, Callback<UrlBean> callback);

    void submitWithdraw(HashMap<String, String> params, Callback<BaseBean> callback);

    void requestInvite(HashMap<String, String> params, Callback<Invite> callback);

    void requestAward(HashMap<String, String> params, Callback<Award> callback);

    void submitReward(HashMap<String, String> params, Callback<BaseBean> callback);

    void submitShare(HashMap<String, String> params, Callback<BaseBean> callback);

    void requestUpdate(Callback<Update> callback);

    void requestJoinGroupUrl(Callback<UrlBean> callback);

    void requestWxPay(HashMap<String, String> params, Callback<WxPay> callback);

    void requestZanFinishAd(Callback<ZanFinishAd> callback);

    void requestGuideImages(Callback<GuideImg> callback);

    void requestCash(HashMap<String, String> params, Callback<Cash> callback);

    void requestHint(Callback<UrlBean> callback);

    void requestRanking(HashMap<String, String> params, Callback<Ranking> callback);

    void requestUrlWithParams(HashMap<String, String> params, Callback<UrlBean> callback);

    void requestPoints(HashMap<String, String> params, Callback<Point> callback);

    void requestJdRecords(HashMap<String, String> params, Callback<JDRecord> callback);

    void requestGoods(Callback<Goods> callback);

    void submitExchange(HashMap<String, String> params, Callback<BaseBean> callback);

    void requestCost(HashMap<String, String> params, Callback<Cost> callback);

    void requestVipList(Callback<VipList> callback);

    void requestSwitch(Callback<Switch> callback);

    void requestIntegralRule(Callback<UrlBean> callback);

    void requestShowZan(Callback<ShowZan> callback);

    void requestGoodsTypes(Callback<GoodsType> callback);

    void requestGoodsKinds(HashMap<String, String> params, Callback<GoodsKind> callback);

    void requestQqPay(HashMap<String, String> params, Callback<QQPayBean> callback);

    void requestGoodsOrder(HashMap<String, String> params, Callback<GoodsOrder> callback);

    void requestNotice(Callback<Notice> callback);

    void submitRegister(HashMap<String, String> params, Callback<BaseBean> callback);

    void requestOrderParam(HashMap<String, String> params, Callback<OrderParam> callback);

    void submitOrderParam(HashMap<String, String> params, Callback<BaseBean> callback);

    void requestOrderInfo(HashMap<String, String> params, Callback<OrderInfo> callback);

    void requestNewOrder(HashMap<String, String> params, Callback<UrlBean> callback);

    /**
     * onSuccess is given a value of type T and onError only a String message. A caller that wants
     * the ApiException itself has to use the one method that also takes an ErrorHandler.
     */
    interface Callback<T> {
        void onSuccess(T t);

        void onError(String msg);
    }

    /**
     * Receives an ApiException object rather than a String. requestAvatarWithError is the only
     * method in this interface that accepts a handler.
     */
    interface ErrorHandler {
        void handle(ApiException e);
    }
}
