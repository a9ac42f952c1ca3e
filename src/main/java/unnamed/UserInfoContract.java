/*
 * Lists what the user info screen shows for its presenter: the version, the avatar and a share
 * board.
 */
package unnamed;

import com.norrofen.meihua.base.BaseView;

public interface UserInfoContract {

    interface View extends BaseView {
        void showVersion(String version);

        void showAvatar(String iconUrl);

        void showShareBoard(String targetUrl, String title);
    }
}
