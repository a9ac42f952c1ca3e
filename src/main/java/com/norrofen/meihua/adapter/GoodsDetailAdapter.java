/*
 * Adapter for a goods item's SKU options: each row shows the count with the unit 个 and the price
 * with ¥, and its background reflects isSel.
 */
package com.norrofen.meihua.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrofen.meihua.R;
import com.norrofen.meihua.data.bean.GoodsKus;

public class GoodsDetailAdapter extends BaseQuickAdapter<GoodsKus, BaseViewHolder> {

    public GoodsDetailAdapter() {
        super(R.layout.goods_detail_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsKus bean) {
        bindItem(helper, bean);
    }

    protected void bindItem(BaseViewHolder helper, GoodsKus bean) {
        helper.setText(R.id.goods_num, bean.getZannum() + "个");
        helper.setText(R.id.goods_price, "¥" + bean.getSkuprice());
        // Both branches set the background, so a recycled row never keeps the selected look of the
        // item it showed before.
        if (bean.isSel()) {
            helper.setBackgroundRes(R.id.goods_item, R.drawable.goods_detail_bg_sel);
        } else {
            helper.setBackgroundRes(R.id.goods_item, R.drawable.goods_detail_bg);
        }
        // The whole item is registered as a child click target, so taps reach the adapter's
        // item-child click listener.
        helper.addOnClickListener(R.id.goods_item);
    }

}
