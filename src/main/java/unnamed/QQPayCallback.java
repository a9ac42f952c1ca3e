/*
 * Turns the QQ wallet order reply into a PayApi request and hands it to PayPresenter's qqApi,
 * which opens the payment in mobile QQ. If the reply or its parameters are unusable, it shows
 * failure toasts. A reply whose result is null produces no action at all.
 */
package unnamed;

import com.tencent.mobileqq.openpay.data.pay.PayApi;
import com.norrofen.meihua.data.bean.QQPayBean;

class QQPayCallback implements DataSource.Callback<QQPayBean> {
    final PayPresenter presenter;

    QQPayCallback(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(QQPayBean qqPayBean) {
        if (qqPayBean != null) {
            if (qqPayBean.getResult() != null) {
                QQPayBean.ResultBean result = qqPayBean.getResult();
                // Every field except the callback scheme and sigType comes from the server result.
                PayApi api = new PayApi();
                api.appId = result.getAppId();
                api.serialNumber = result.getSerialNumber();
                api.callbackScheme = "qwalletYOUR_QQ_APP_ID";
                api.tokenId = result.getTokenId();
                api.pubAcc = result.getPubAcc();
                api.pubAccHint = result.getPubAccHint();
                // Concatenating with an empty string turns the nonce into text, whatever its type.
                api.nonce = "" + result.getNonce();
                api.timeStamp = result.getTimeStamp();
                api.bargainorId = result.getBargainorId();
                api.sig = result.getSign();
                api.sigType = "HMAC-SHA1";

                // checkParams validates the assembled fields locally before execApi is called.
                if (api.checkParams()) {
                    presenter.qqApi.execApi(api);
                } else {
                    presenter.value.showToast("获取订单信息失败");
                    if (presenter.value != null) presenter.value.showToast("无法获取订单信息");
                }
            }

        } else {
            presenter.value.showToast("获取订单信息失败");
            if (presenter.value != null) presenter.value.showToast("无法获取订单信息");
        }
    }

    @Override
    public void onError(String msg) {
        if (presenter.value != null) presenter.value.showToast("无法获取订单信息");
        presenter.value.showToast("获取订单信息失败");

    }
}
