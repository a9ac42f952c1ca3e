/*
 * On a successful web-payment order reply, hides loading and opens a payment page built from the
 * returned order number and the view's total. A failure hides loading and shows the message.
 */
package unnamed;

import com.norrofen.meihua.data.bean.UrlBean;

class UrlCallback implements DataSource.Callback<UrlBean> {
    final PayPresenter presenter;

    UrlCallback(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(UrlBean urlBean) {
        if (presenter.value != null) {
            presenter.value.hideLoading();
            String money = presenter.value.getMoney();
            // Both values are appended without URL encoding.
            presenter.value.openUrl("http://api.backend.example/codepay/towxpay.php?orderno=" + urlBean.getResult() + "&money=" + money);
        }
    }

    @Override
    public void onError(String msg) {
        if (presenter.value != null) {
            presenter.value.hideLoading();
            presenter.value.showToast(msg);
        }
    }
}
