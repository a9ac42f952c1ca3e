/*
 * Ranking list adapter that shows each entry's masked QQ number, rank, total likes and avatar,
 * plus a medal image only for ranks 1 to 3.
 */
package com.norrofen.meihua.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrofen.meihua.R;
import com.norrofen.meihua.data.bean.Ranking;

import unnamed.ImageUtil;

public class ZanRecordAdapter extends BaseQuickAdapter<Ranking.ResultBean.DataBean, BaseViewHolder> {

    public ZanRecordAdapter() {
        super(R.layout.item_zan_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, Ranking.ResultBean.DataBean bean) {
        bindRecord(helper, bean);
    }

    protected void bindRecord(BaseViewHolder helper, Ranking.ResultBean.DataBean dataBean) {
        String qq = dataBean.getQq();
        // Numbers of 4 characters or fewer are fully hidden as four asterisks; longer ones keep a
        // head and tail and star the middle. getQq must not be null.
        if (qq.length() > 4) {
            String frontQQ, latterQQ;
            int num;
            StringBuilder midQQ = new StringBuilder();

            // Numbers of 9 or more characters keep three at each end, so 123456789 becomes
            // 123***789. Numbers of 5 to 8 keep two, so 12345 becomes 12*45.
            if (qq.length() >= 9) {
                frontQQ = qq.substring(0, 3);
                latterQQ = qq.substring(qq.length() - 3, qq.length());
                num = qq.length() - frontQQ.length() - latterQQ.length();
                for (int i = 0; i < num; i++) {
                    midQQ.append("*");
                }
            } else {
                frontQQ = qq.substring(0, 2);
                latterQQ = qq.substring(qq.length() - 2, qq.length());
                num = qq.length() - frontQQ.length() - latterQQ.length();
                for (int i = 0; i < num; i++) {
                    midQQ.append("*");
                }
            }

            helper.setText(R.id.qq_tv, frontQQ + midQQ.toString() + latterQQ);
        } else {
            helper.setText(R.id.qq_tv, "****");
        }

        helper.setText(R.id.list_tv, String.valueOf(dataBean.getRanking()));
        helper.setText(R.id.total_tv, "共获" + dataBean.getZan_up() + "个赞");

        ImageUtil.load(mContext, dataBean.getAvater(), helper.getView(R.id.user_icon));

        // Every branch sets order_iv visibility, so a recycled row never shows a stale medal.
        if (dataBean.getRanking() == 1) {
            helper.setVisible(R.id.order_iv, true);
            helper.setImageResource(R.id.order_iv, R.drawable.first_zan);
        } else if (dataBean.getRanking() == 2) {
            helper.setVisible(R.id.order_iv, true);
            helper.setImageResource(R.id.order_iv, R.drawable.second_zan);
        } else if (dataBean.getRanking() == 3) {
            helper.setVisible(R.id.order_iv, true);
            helper.setImageResource(R.id.order_iv, R.drawable.third_zan);
        } else {
            helper.setVisible(R.id.order_iv, false);
        }
    }

}
