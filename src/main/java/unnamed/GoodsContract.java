/*
 * Contract for the goods screen: BaseView plus one call that receives the sectioned goods list.
 */
package unnamed;

import com.norrofen.meihua.adapter.GoodsSectionEntity;
import com.norrofen.meihua.base.BaseView;

import java.util.List;

public interface GoodsContract {

    interface View extends BaseView {
        void showGoods(List<GoodsSectionEntity> goods);
    }
}
