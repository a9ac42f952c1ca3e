/*
 * Reports the refreshed parameter list for one order to PayPresenter's view, passing along the
 * order number given at construction so the view knows which order the parameters belong to.
 */
package unnamed;

import com.norrofen.meihua.data.bean.OrderParam;

class OrderParamCallback implements DataSource.Callback<OrderParam> {
    final PayPresenter presenter;
    final String orderNo;

    OrderParamCallback(PayPresenter presenter, String id) {
        this.presenter = presenter;
        this.orderNo = id;
    }

    @Override
    public void onSuccess(OrderParam orderParam) {
        // Only status 1 shows the parameters; any other status shows the server's message.
        if (orderParam.getStatus() == 1) {
            presenter.value.showOrderParams(orderParam.getResult(), orderNo);
        } else {
            if (presenter.value != null) presenter.value.showToast(orderParam.getMsg());
        }
    }

    @Override
    public void onError(String msg) {
        if (presenter.value != null) presenter.value.showToast(msg);

    }
}
