/*
 * Receives the goods-type response for GoodsPresenter and flattens it into one list for the view.
 * A bad status, a null result or a failed request ends in a toast instead.
 */
package unnamed;

import com.norrofen.meihua.adapter.GoodsSectionEntity;
import com.norrofen.meihua.data.bean.GoodsType;

import java.util.ArrayList;
import java.util.List;

/**
 * Each goods type becomes a header holding its image, followed by its goods.
 */
class GoodsTypeCallback implements DataSource.Callback<GoodsType> {
    final GoodsPresenter presenter;

    GoodsTypeCallback(GoodsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(GoodsType goodsType) {
        // Responses that arrive once presenter.value is null are dropped.
        if (presenter.value == null) return;
        if (goodsType.getStatus() == 1 && goodsType.getResult() != null) {
            List<GoodsSectionEntity> sections = new ArrayList<>();
            for (GoodsType.ResultBean type : goodsType.getResult()) {
                // Example: two types with 3 and 2 goods give 7 entries: header, 3 goods, header, 2
                // goods.
                sections.add(new GoodsSectionEntity(true, type.getTypeimg()));
                // getGoods is iterated with no null check, so each type must carry a list, even an
                // empty one.
                for (GoodsType.ResultBean.GoodsBean goods : type.getGoods()) {
                    sections.add(new GoodsSectionEntity(goods));
                }
            }
            presenter.value.showGoods(sections);
        } else {
            presenter.value.showToast(goodsType.getMsg());
        }
    }

    @Override
    public void onError(String msg) {
        if (presenter.value != null) presenter.value.showToast(msg);
    }
}
