/*
 * Keeps the goods view through WeakHolder's setValue and requests goods types from
 * NetworkDataSource with a GoodsTypeCallback. detachView releases the view.
 */
package unnamed;

import com.norrofen.meihua.base.WeakHolder;

public class GoodsPresenter extends WeakHolder<GoodsContract.View> {

    public GoodsPresenter(GoodsContract.View view) {
        setValue(view);
    }

    public void loadGoods() {
        NetworkDataSource.getInstance().requestGoodsTypes(new GoodsTypeCallback(this));
    }

    public void detachView() {
        release();
    }
}
