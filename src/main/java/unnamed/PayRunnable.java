package unnamed;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Runs the Alipay order string on a worker thread and hands the result map to the presenter's handler.
 */
class PayRunnable implements Runnable {
    final PayPresenter presenter;

    PayRunnable(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        Map<String, String> result = new PayTask(presenter.activity).payV2(presenter.payHtml, true);
        Message msg = new Message();
        msg.what = PayPresenter.PAY_FLAG;
        msg.obj = result;
        presenter.handler.sendMessage(msg);
    }
}
