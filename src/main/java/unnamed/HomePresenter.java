/*
 * Loads banners, notices and update info for the home view from the NetworkDataSource singleton,
 * each request with its own callback, and turns a banner tap into a view action. BannerCallback
 * fills banners and onBannerClick reads it by position, so a tap maps to a banner only after
 * loading.
 */
package unnamed;

import android.app.Activity;

import com.norrofen.meihua.base.WeakHolder;
import com.norrofen.meihua.data.bean.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomePresenter extends WeakHolder<HomeContract.View> {
    /**
     * Filled by BannerCallback; positions passed to onBannerClick index into it.
     */
    List<Banner.ResultBean> banners = new ArrayList<>();

    public HomePresenter(HomeContract.View view) {
        setValue(view);
    }

    public void loadBanners() {
        NetworkDataSource.getInstance().requestBanners(new HashMap<String, String>(), new BannerCallback(this));
    }

    /**
     * Type "0" opens the link in-app, "1" hands it to an outside viewer, "2" holds a QQ group key.
     */
    public void onBannerClick(int position) {
        if (value == null) return;
        Banner.ResultBean banner = banners.get(position);
        // The type is compared as text, so a banner whose type is anything but 0, 1 or 2 does
        // nothing when tapped.
        switch (String.valueOf(banner.getType())) {
            case "0":
                value.openLink(banner.getUrl(), banner.getTitle(), true);
                break;
            case "1":
                value.openLink(banner.getUrl(), banner.getTitle(), false);
                break;
            case "2":
                value.handleUrl(banner.getUrl());
                break;
        }
    }

    public void loadNotice() {
        NetworkDataSource.getInstance().requestNotice(new NoticeCallback(this));
    }

    public void checkUpdate(Activity activity, boolean show) {
        // UpdateCallback is built from the activity and the show flag, not from this presenter.
        NetworkDataSource.getInstance().requestUpdate(new UpdateCallback(activity, show));
    }

    public void detachView() {
        release();
    }
}
