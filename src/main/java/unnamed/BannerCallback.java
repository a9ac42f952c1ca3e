/*
 * Turns the banner response into the list HomePresenter keeps and the image addresses the home
 * view shows.
 */
package unnamed;

import com.norrofen.meihua.data.bean.Banner;

import java.util.ArrayList;
import java.util.List;

class BannerCallback implements DataSource.Callback<Banner> {
    final HomePresenter presenter;

    BannerCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Banner banner) {
        // When the view is gone, nothing is updated, not even presenter.banners.
        if (presenter.value == null) return;
        if (banner.getStatus() == 1 && banner.getResult() != null) {
            // Replaces the list that onBannerClick indexes into; the images passed next are built
            // from it one per banner in the same order, so tap positions line up.
            presenter.banners = banner.getResult();
            List<String> images = new ArrayList<>();
            for (Banner.ResultBean bean : presenter.banners) {
                images.add(bean.getImg());
            }
            presenter.value.showBannerImages(images);
        } else {
            // A status of 1 with a null result also ends here.
            presenter.value.showToast(banner.getMsg());
        }
    }

    @Override
    public void onError(String msg) {
        if (presenter.value != null) presenter.value.showToast(msg);
    }
}
