package unnamed;

import com.norrofen.meihua.base.WeakHolder;

public class GoodsPresenter extends WeakHolder<GoodsContract.View2> {

    public GoodsPresenter(GoodsContract.View2 view) {
        setValue(view);
    }

    public void loadGoods() {
        NetworkDataSource.getInstance().requestGoodsTypes(new GoodsTypeCallback(this));
    }

    public void detachView() {
        release();
    }
}
