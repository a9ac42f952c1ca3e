/*
 * Passes a status-1 order-info result to PayPresenter's view; any other status or a failed request
 * toasts the message instead.
 */
package unnamed;

import com.norrofen.meihua.data.bean.OrderInfo;

class OrderInfoCallback implements DataSource.Callback<OrderInfo> {
    final PayPresenter presenter;

    OrderInfoCallback(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(OrderInfo orderInfo) {
        // Once the view is released, the response is dropped entirely.
        if (presenter.value == null) return;
        if (orderInfo.getStatus() == 1) {
            presenter.value.showOrderInfo(orderInfo.getResult());
        } else {
            presenter.value.showToast(orderInfo.getMsg());
        }
    }

    @Override
    public void onError(String msg) {
        if (presenter.value != null) presenter.value.showToast(msg);
    }
}
