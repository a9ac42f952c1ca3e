/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Every method sends a form-encoded
 * POST whose body fields come from the given HashMap, to a path resolved against the base URL of
 * the Retrofit instance that creates the interface. Each method returns an RxJava 2 Observable.
 * Retrofit's Gson converter turns each JSON reply into the declared bean, except for two methods
 * that return the raw ResponseBody. Nothing is sent until the Observable is subscribed, and each
 * subscription issues a new request, so callers decide threading and retries.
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

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * Posts the fields to pop/code.html and parses the reply as a UrlBean; a null key or value in
     * the map makes Retrofit reject the call instead of sending it.
     */
    @FormUrlEncoded
    @POST("pop/code.html")
    Observable<UrlBean> popCode(@FieldMap HashMap<String, String> params);

    //积分首页数据

    @FormUrlEncoded
    @POST("Integral/index.html")
    Observable<Point> integralIndex(@FieldMap HashMap<String, String> params);

    //兑换记录

    @FormUrlEncoded
    @POST("Integral/record.html")
    Observable<JDRecord> integralRecord(@FieldMap HashMap<String, String> params);

    //商品列表

    @FormUrlEncoded
    @POST("Integral/goods.html")
    Observable<Goods> integralGoods(@FieldMap HashMap<String, String> params);

    //兑换

    @FormUrlEncoded
    @POST("Integral/exchange.html")
    Observable<BaseBean> integralExchange(@FieldMap HashMap<String, String> params);

    //花费积分

    @FormUrlEncoded
    @POST("Integral/cost.html")
    Observable<Cost> integralCost(@FieldMap HashMap<String, String> params);

    /**
     * Posts to zan/showVip.html; the JSON reply is mapped to VipList.
     */
    @FormUrlEncoded
    @POST("zan/showVip.html")
    Observable<VipList> zanShowVip(@FieldMap HashMap<String, String> params);

    //微信点赞开关

    @FormUrlEncoded
    @POST("zan/wxkg.html")
    Observable<Switch> zanWxKg(@FieldMap HashMap<String, String> params);

    //获取积分规则地址

    @FormUrlEncoded
    @POST("Integral/rule.html")
    Observable<UrlBean> integralRule(@FieldMap HashMap<String, String> params);

    /**
     * Posts to zan/showZan.html and maps the reply to ShowZan.
     */
    @FormUrlEncoded
    @POST("zan/showZan.html")
    Observable<ShowZan> zanShowZan(@FieldMap HashMap<String, String> params);

    //获取商品种类列表

    @FormUrlEncoded
    @POST("mai/goods.html")
    Observable<GoodsType> maiGoods(@FieldMap HashMap<String, String> params);

    //获取商品详细信息

    @FormUrlEncoded
    @POST("mai/goodinfo.html")
    Observable<GoodsKind> maiGoodInfo(@FieldMap HashMap<String, String> params);

    /**
     * Returns the unparsed ResponseBody, so no Gson conversion happens; the body can be read only
     * once, and the subscriber must read or close it to release the connection.
     */
    @FormUrlEncoded
    @POST("mai/alipay.html")
    Observable<ResponseBody> maiAlipay(@FieldMap HashMap<String, String> params);

    //获取微信支付参数

    @FormUrlEncoded
    @POST("mai/wxzf.html")
    Observable<WxPay> maiWxPay(@FieldMap HashMap<String, String> params);

    /**
     * Maps the reply to QQPayBean, the same bean type whose result fields QQPayCallback copies
     * into a QQ wallet request.
     */
    @FormUrlEncoded
    @POST("mai/qqzf.html")
    Observable<QQPayBean> maiQqPay(@FieldMap HashMap<String, String> params);

    //获取订单记录列表

    @FormUrlEncoded
    @POST("mai/orders.html")
    Observable<GoodsOrder> maiOrders(@FieldMap HashMap<String, String> params);

    /**
     * Posts to mai/configs.html and maps the reply to Notice.
     */
    @FormUrlEncoded
    @POST("mai/configs.html")
    Observable<Notice> maiConfigs(@FieldMap HashMap<String, String> params);

    /**
     * Posts to mai/register.html; only the generic BaseBean fields come back.
     */
    @FormUrlEncoded
    @POST("mai/register.html")
    Observable<BaseBean> maiRegister(@FieldMap HashMap<String, String> params);

    //获取商家生成订单时可以传的参数

    @FormUrlEncoded
    @POST("mai/getorderparam.html")
    Observable<OrderParam> maiGetOrderParam(@FieldMap HashMap<String, String> params);

    //设置商家生成订单需要传入的参数

    @FormUrlEncoded
    @POST("mai/resetorderparam.html")
    Observable<BaseBean> maiResetOrderParam(@FieldMap HashMap<String, String> params);

    //获取订单信息

    @FormUrlEncoded
    @POST("mai/getorderinfo.html")
    Observable<OrderInfo> maiGetOrderInfo(@FieldMap HashMap<String, String> params);

    //新下单

    @FormUrlEncoded
    @POST("Mai/neworder.html")
    Observable<UrlBean> maiNewOrder(@FieldMap HashMap<String, String> params);

    //获取开屏广告信息

    @FormUrlEncoded
    @POST("banner/splashad.html")
    Observable<SplashAD> bannerSplashAd(@FieldMap HashMap<String, String> params);

    //获取账号头像

    @FormUrlEncoded
    @POST("zan/avatar.html")
    Observable<Avatar> zanAvatar(@FieldMap HashMap<String, String> params);

    //获取banner数据

    @FormUrlEncoded
    @POST("banner/index.html")
    Observable<Banner> bannerIndex(@FieldMap HashMap<String, String> params);

    /**
     * The path has no directory part, so it resolves directly under the base URL; the reply maps
     * to ZanQQ.
     */
    @FormUrlEncoded
    @POST("zan.html")
    Observable<ZanQQ> zanQq(@FieldMap HashMap<String, String> params);

    //点赞成功回调接口

    @FormUrlEncoded
    @POST("zan/zaned.html")
    Observable<PostZan> zanZaned(@FieldMap HashMap<String, String> params);

    /**
     * Like maiAlipay, returns the raw ResponseBody without conversion, leaving the subscriber to
     * read and close the stream.
     */
    @FormUrlEncoded
    @POST("zan/alipay.html")
    Observable<ResponseBody> zanAlipay(@FieldMap HashMap<String, String> params);

    //获取分享页面

    @FormUrlEncoded
    @POST("share/index.html")
    Observable<UrlBean> shareIndex(@FieldMap HashMap<String, String> params);

    /**
     * The method name leaves out the 2 that the path carries; the reply maps to UseShare.
     */
    @FormUrlEncoded
    @POST("share/setcode2.html")
    Observable<UseShare> shareSetCode(@FieldMap HashMap<String, String> params);

    //获取点赞记录

    @FormUrlEncoded
    @POST("zan/zanlog.html")
    Observable<ZanRecord> zanLog(@FieldMap HashMap<String, String> params);

    /**
     * Posts to banner/url.html and maps the reply to UrlBean.
     */
    @FormUrlEncoded
    @POST("banner/url.html")
    Observable<UrlBean> bannerUrl(@FieldMap HashMap<String, String> params);

    /**
     * Posts to pop/tel.html; the reply carries only BaseBean fields.
     */
    @FormUrlEncoded
    @POST("pop/tel.html")
    Observable<BaseBean> popTel(@FieldMap HashMap<String, String> params);

    /**
     * Posts to pop/spread.html; the reply maps to Spread.
     */
    @FormUrlEncoded
    @POST("pop/spread.html")
    Observable<Spread> popSpread(@FieldMap HashMap<String, String> params);

    //获取短信验证码

    @FormUrlEncoded
    @POST("pop/sendSms.html")
    Observable<UrlBean> popSendSms(@FieldMap HashMap<String, String> params);

    //申请提现

    @FormUrlEncoded
    @POST("pop/withdraw.html")
    Observable<BaseBean> popWithdraw(@FieldMap HashMap<String, String> params);

    /**
     * Posts to pop/getrec.html; the reply maps to Invite.
     */
    @FormUrlEncoded
    @POST("pop/getrec.html")
    Observable<Invite> popGetRec(@FieldMap HashMap<String, String> params);

    /**
     * Posts to pop/getorder.html; the reply maps to Award.
     */
    @FormUrlEncoded
    @POST("pop/getorder.html")
    Observable<Award> popGetOrder(@FieldMap HashMap<String, String> params);

    /**
     * Posts to pop/getcode.html; the reply carries only BaseBean fields.
     */
    @FormUrlEncoded
    @POST("pop/getcode.html")
    Observable<BaseBean> popGetCode(@FieldMap HashMap<String, String> params);

    /**
     * The method name differs from its path; the reply carries only BaseBean fields.
     */
    @FormUrlEncoded
    @POST("pop/fuck.html")
    Observable<BaseBean> popDismiss(@FieldMap HashMap<String, String> params);

    //版本更新，获取一些更新信息

    @FormUrlEncoded
    @POST("update/index.html")
    Observable<Update> updateIndex(@FieldMap HashMap<String, String> params);

    /**
     * Posts to pop/joinGb.html, a mixed-case path sent exactly as written; the reply maps to
     * UrlBean.
     */
    @FormUrlEncoded
    @POST("pop/joinGb.html")
    Observable<UrlBean> popJoinGroup(@FieldMap HashMap<String, String> params);

    /**
     * Uses the same WxPay reply type as maiWxPay, but under the zan path.
     */
    @FormUrlEncoded
    @POST("zan/wxzf.html")
    Observable<WxPay> zanWxPay(@FieldMap HashMap<String, String> params);

    /**
     * Posts to pop/tc.html; the reply maps to ZanFinishAd.
     */
    @FormUrlEncoded
    @POST("pop/tc.html")
    Observable<ZanFinishAd> popFinishAd(@FieldMap HashMap<String, String> params);

    /**
     * Posts to pop/imgto.html; the reply maps to GuideImg.
     */
    @FormUrlEncoded
    @POST("pop/imgto.html")
    Observable<GuideImg> popGuideImg(@FieldMap HashMap<String, String> params);

    /**
     * Posts to pop/tgorder.html; the reply maps to Cash.
     */
    @FormUrlEncoded
    @POST("pop/tgorder.html")
    Observable<Cash> popTgOrder(@FieldMap HashMap<String, String> params);

    /**
     * Posts to pop/hint.html; the reply maps to UrlBean.
     */
    @FormUrlEncoded
    @POST("pop/hint.html")
    Observable<UrlBean> popHint(@FieldMap HashMap<String, String> params);

    //获取排行榜
    @FormUrlEncoded
    @POST("sign/index.html")
    Observable<Ranking> signIndex(@FieldMap HashMap<String, String> params);
}
