/*
 * Turns the raw Alipay order reply into presenter state: a success stores the body text in payHtml
 * and starts payRunnable on a new thread, and every failure hides loading and shows a fixed toast.
 */
package unnamed;

import java.io.IOException;

import okhttp3.ResponseBody;

class OrderCallback implements DataSource.Callback<ResponseBody> {
    final PayPresenter presenter;

    OrderCallback(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ResponseBody responseBody) {
        if (responseBody != null) {
            try {
                // string() reads the whole body in one go; an IOException is handled the same way
                // as a null body.
                presenter.payHtml = responseBody.string();
            } catch (IOException e) {
                e.printStackTrace();
                if (presenter.value != null) presenter.value.hideLoading();
                if (presenter.value != null) presenter.value.showToast("无法获取订单信息");
                return;
            }
            LogUtil.logObject(presenter.payHtml);
            // Thread.start makes the payHtml write above visible to the new thread.
            new Thread(presenter.payRunnable).start();

        } else {
            if (presenter.value != null) presenter.value.hideLoading();
            if (presenter.value != null) presenter.value.showToast("无法获取订单信息");
        }
    }

    @Override
    public void onError(String msg) {
        if (presenter.value != null) presenter.value.hideLoading();
        if (presenter.value != null) presenter.value.showToast("无法获取订单信息");
    }
}
