/*
 * Section list entry that is either a header row carrying a header string or an item row wrapping
 * one GoodsBean, depending on which constructor is used.
 */
package com.norrofen.meihua.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.norrofen.meihua.data.bean.GoodsType;

public class GoodsSectionEntity extends SectionEntity<GoodsType.ResultBean.GoodsBean> {
    public GoodsSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public GoodsSectionEntity(GoodsType.ResultBean.GoodsBean goodsBean) {
        super(goodsBean);
    }
}
