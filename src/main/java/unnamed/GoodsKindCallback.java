/*
 * Delivers the goods-detail reply to PayPresenter's view: a success passes the result bean to
 * showGoodsKind, and a failure shows its message as a toast; both are dropped once the view is
 * gone.
 */
package unnamed;

import com.norrofen.meihua.data.bean.GoodsKind;

class GoodsKindCallback implements DataSource.Callback<GoodsKind> {
    final PayPresenter presenter;

    GoodsKindCallback(PayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(GoodsKind goodsKind) {
        if (presenter.value != null) presenter.value.showGoodsKind(goodsKind.getResult());
    }

    @Override
    public void onError(String msg) {
        if (presenter.value != null) presenter.value.showToast(msg);
    }
}
