/*
 * Sectioned goods adapter. Header rows load an image whose source is the section's header string.
 * Item rows show the wrapped GoodsBean's picture and name, with the whole item as a child click
 * target. The layout ids and initial data come from the caller.
 */
package com.norrofen.meihua.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrofen.meihua.R;

import java.util.List;

import unnamed.ImageUtil;

public class MzSectionAdapter extends BaseSectionQuickAdapter<GoodsSectionEntity, BaseViewHolder> {

    public MzSectionAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSectionEntity item) {
        bindItem(helper, item);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, GoodsSectionEntity item) {
        bindHeader(helper, item);
    }

    protected void bindHeader(BaseViewHolder helper, GoodsSectionEntity section) {
        ImageUtil.load(mContext, section.header, helper.getView(R.id.header_img));
    }

    protected void bindItem(BaseViewHolder helper, GoodsSectionEntity goodsSection) {
        helper.addOnClickListener(R.id.goods_item);
        // Only item rows are bound here, so t is the GoodsBean given to the item constructor of
        // GoodsSectionEntity.
        ImageUtil.load(mContext, goodsSection.t.getGpic(), helper.getView(R.id.goods_img));
        helper.setText(R.id.goods_tv, goodsSection.t.getGname());
    }

}
