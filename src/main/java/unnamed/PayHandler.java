/*
 * Receives payment results posted to PayPresenter's handler. For PAY_FLAG messages it hides
 * loading and reports success or failure to the view; other message codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.norrofen.meihua.data.bean.PayResult;

import java.util.Map;

class PayHandler extends Handler {
    final PayPresenter presenter;

    PayHandler(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case PayPresenter.PAY_FLAG: {
                // msg.obj must be a Map<String, String>; any other type fails the cast with a
                // ClassCastException.
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                if (presenter.value!=null)presenter.value.hideLoading();
                // Only a status equal to "9000" counts as success; TextUtils.equals also accepts a
                // null status, which leads to the failure toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    if (presenter.value!=null) presenter.value.onPaySuccess();
                } else {
                    if (presenter.value!=null) presenter.value.showToast("支付失败");
                }
                break;
            }
            default:
                break;
        }
    }
}
