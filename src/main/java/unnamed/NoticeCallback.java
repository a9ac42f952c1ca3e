package unnamed;

import com.norrofen.meihua.App;
import com.norrofen.meihua.data.bean.Notice;

import java.util.ArrayList;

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
            if (result.getKefuqq() != null) App.sessionToken = result.getKefuqq();
            if (result.getShareurl() != null) App.sessionSecret = result.getShareurl();
            if (result.getSharetitle() != null) App.sessionUser = result.getSharetitle();
            if (presenter.value != null)
                presenter.value.showNotice(result.getNotice() != null ? result.getNotice() : new ArrayList<String>());
        } else {
            if (presenter.value != null) presenter.value.showToast(notice.getMsg());
        }
    }

    @Override
    public void onError(String msg) {
        if (presenter.value != null) presenter.value.showToast(msg);
    }
}
