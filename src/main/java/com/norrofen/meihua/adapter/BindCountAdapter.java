/*
 * List adapter that shows one plain string per row in count_tv. It registers the select area and
 * the delete icon as separate child click targets, so a click handler can tell them apart by view
 * id.
 */
package com.norrofen.meihua.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrofen.meihua.R;

public class BindCountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BindCountAdapter() {
        super(R.layout.count_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String bean) {
        bindItem(helper, bean);
    }

    protected void bindItem(BaseViewHolder helper, String accountBean) {
        helper.setText(R.id.count_tv, accountBean);
        helper.addOnClickListener(R.id.sel_rv);
        helper.addOnClickListener(R.id.del_iv);
    }

}
