/*
 * Handles the WeChat pay order reply. Loading is hidden first whenever the view is present; then
 * status 1 passes the pay string and return address to showPayInfo, and any other status or an
 * error shows a fixed toast.
 */
package unnamed;

import com.norrofen.meihua.data.bean.WxPay;

class WxPayCallback implements DataSource.Callback<WxPay> {
    final PayPresenter presenter;

    WxPayCallback(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(WxPay pay) {
        if (presenter.value != null) presenter.value.hideLoading();


        if (pay.getStatus() == 1) {
            if (presenter.value != null)
                presenter.value.showPayInfo(pay.getResult().getPay(), pay.getResult().getBack());
        } else {
            if (presenter.value != null) presenter.value.showToast("无法获取订单信息");
        }

    }

    @Override
    public void onError(String msg) {
        if (presenter.value != null) presenter.value.hideLoading();
        if (presenter.value != null) presenter.value.showToast("无法获取订单信息");
    }
}
