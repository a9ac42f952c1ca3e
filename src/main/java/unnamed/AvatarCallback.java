/*
 * Handles the avatar request for UserInfoPresenter. Status 1 stores the returned address under
 * USER_ICON_URL_KEY and shows it; any other status toasts the server message. A failed request
 * toasts and is also logged by handle. The view is reached through presenter.value and skipped
 * when that is null.
 */
package unnamed;

import com.norrofen.meihua.data.bean.Avatar;

class AvatarCallback implements DataSource.Callback<Avatar>, DataSource.ErrorHandler {
    final UserInfoPresenter presenter;

    AvatarCallback(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Avatar avatar) {
        // The address is saved even when the view is gone, so later screens still find it in
        // SpUtils.
        if (avatar.getStatus() == 1) {
            SpUtils.putString(SpUtils.USER_ICON_URL_KEY, avatar.getResult());
            if (presenter.value != null) presenter.value.showAvatar(avatar.getResult());
        } else {
            if (presenter.value != null) presenter.value.showToast(avatar.getMsg());
        }
    }

    @Override
    public void onError(String msg) {
        if (presenter.value != null) presenter.value.showToast(msg);
    }

    @Override
    public void handle(ApiException e) {
        // Logs only when LogUtil's debug flag is on.
        LogUtil.logFormat("avatar", "code=" + e.getCode() + " msg=" + e.getMessage());
    }
}
