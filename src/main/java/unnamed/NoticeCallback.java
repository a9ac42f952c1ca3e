/*
 * Handles the notice response for HomePresenter. On status 1 it stores the customer-service QQ,
 * the share link and the share title in App's static fields and shows the notice lines; otherwise
 * it toasts.
 */
package unnamed;

import com.norrofen.meihua.App;
import com.norrofen.meihua.data.bean.Notice;

class NoticeCallback implements DataSource.Callback<Notice> {
    final HomePresenter presenter;

    NoticeCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Notice notice) {
        if (notice.getStatus() == 1 && notice.getResult() != null) {
            Notice.ResultBean result = notice.getResult();
            // 客服QQ, 分享链接, 分享标题
            App.kefuQQ = result.getKefuqq();
            App.shareUrl = result.getShareurl();
            App.shareTitle = result.getSharetitle();
            if (presenter.value != null) presenter.value.showNotice(result.getNotice());
        } else {
            if (presenter.value != null) presenter.value.showToast(notice.getMsg());
        }
    }

    @Override
    public void onError(String msg) {
        if (presenter.value != null) presenter.value.showToast(msg);
    }
}
