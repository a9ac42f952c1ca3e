package unnamed;

import com.norrofen.meihua.base.BaseView;
import com.norrofen.meihua.data.bean.GoodsKind;
import com.norrofen.meihua.data.bean.OrderInfo;
import com.norrofen.meihua.data.bean.OrderParam;

import java.util.HashMap;
import java.util.List;

public interface PayContract {

    interface PayPresenterApi {

        /**
         * 根据商品id 获取商品类型详请
         */
        void getGoodsInfo(String id);

        /**
         * 支付宝支付
         */
        void payAlipay(String goodsId, String skuId, HashMap<String, String> param);


        /**
         * 微信支付
         */
        void payWeChat(String goodsId, String skuId, HashMap<String, String> param);

        void queryOrderInfo(String id);

        void payWeb(String goodsId, String skuId, HashMap<String, String> param);


        /**
         * 刷新订单参数
         *
         * @param id 订单号
         */
        void queryOrderParam(String id);

        void payQqWallet(String goodsId, String skuId, HashMap<String, String> param);

        /**
         * 按渠道支付：0 网页支付，1 支付宝，2 QQ钱包
         */
        void payByChannel(int type, String goodsId, String skuId, HashMap<String, String> param);


    }

    interface PayView extends BaseView {

        /**
         * 展示商品信息
         *
         * @param resultBean 包含商品信息的bean
         */
        void showGoodsKind(GoodsKind.ResultBean resultBean);


        /**
         * 显示支付界面
         *
         * @param payParam 支付参数
         * @param backUrl  回调地址
         */
        void showPayInfo(String payParam, String backUrl);


        /**
         * 显示刷新后的订单参数
         *
         * @param resultBeans 参数详情
         * @param orderNo     订单号
         */
        void showOrderParams(List<OrderParam.ResultBean> resultBeans, String orderNo);

        /**
         * 显示刷新后的订单状态
         *
         * @param resultBean 包含订单状态的订单信息
         */
        void showOrderInfo(OrderInfo.ResultBean resultBean);

        /**
         * 打开支付url
         *
         * @param url 需要打开的地址
         */
        void openUrl(String url);

        /**
         * 支付成功后需要执行的操作
         */
        void onPaySuccess();

        /**
         * @return 总价
         */
        String getMoney();
    }
}
