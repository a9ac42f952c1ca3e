package unnamed;

import com.norrofen.meihua.base.BaseView;

public interface UserInfoContract {

    interface View extends BaseView {
        void showVersion(String version);

        void showAvatar(String iconUrl);

        void showUserInfo(String targetUrl, String title);
    }
}
