/*
 * Contract for the home view: banner images, notice lines, opening a link inside or outside the
 * app, and handling a key taken from a banner.
 */
package unnamed;

import com.norrofen.meihua.base.BaseView;

import java.util.List;

public interface HomeContract {

    interface View extends BaseView {
        void showBannerImages(List<String> images);

        void showNotice(List<String> notices);

        void openLink(String url, String title, boolean gotoWhich);

        boolean handleUrl(String key);
    }
}
