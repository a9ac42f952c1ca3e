/*
 * Binds one order record per row: image, name with quantity, order number, formatted time and
 * price. The status label's text and colour, and whether the refresh button shows, depend on
 * orderstatus. Only status "98" shows the error line, where known prefixes of apierror are
 * replaced by user-facing advice; other statuses hide and clear it. The buy-again and refresh
 * buttons are registered as child click targets.
 */
package com.norrofen.meihua.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrofen.meihua.R;
import com.norrofen.meihua.data.bean.GoodsOrder;

import unnamed.ImageUtil;
import unnamed.StringUtil;

public class GoodsOrderAdapter extends BaseQuickAdapter<GoodsOrder.ResultBean, BaseViewHolder> {

    public GoodsOrderAdapter() {
        super(R.layout.goods_record_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsOrder.ResultBean bean) {
        bindOrder(helper, bean);
    }

    protected void bindOrder(BaseViewHolder helper, GoodsOrder.ResultBean good) {
        // 仅显示特定状态的图标用于刷新订单状态
        ImageUtil.load(mContext, good.getGpic(), helper.getView(R.id.goods_img));
        helper.setText(R.id.goods_name, good.getGoodname() + " *" + good.getZannum());
        helper.setText(R.id.goods_num, "单号:" + good.getOrderno());
        helper.setText(R.id.goods_time, "时间:" + StringUtil.formatTime(good.getAdtime()));
        TextView statusTv = helper.getView(R.id.goods_status);
        // Codes map as 1 paid, 98 in progress, 99 cancelled and 100 completed; unknown codes show
        // "no information". Every branch sets flash_good visibility so a recycled row is reset,
        // and only 98 shows it.
        switch (good.getOrderstatus()) {
            case "1":
                helper.setText(R.id.goods_status, "已支付");
                statusTv.setTextColor(this.mContext.getResources().getColor(R.color.green));
                helper.setVisible(R.id.flash_good, false);
                break;
            case "98":
                helper.setText(R.id.goods_status, "订单进行中");
                statusTv.setTextColor(this.mContext.getResources().getColor(R.color.order_yellow_color));
                helper.setVisible(R.id.flash_good, true);
                break;
            case "99":
                helper.setText(R.id.goods_status, "已退单");
                statusTv.setTextColor(this.mContext.getResources().getColor(R.color.tab_text_color));
                helper.setVisible(R.id.flash_good, false);
                break;
            case "100":
                helper.setText(R.id.goods_status, "订单已完成");
                statusTv.setTextColor(Color.GREEN);
                helper.setVisible(R.id.flash_good, false);
                break;
            default:
                helper.setText(R.id.goods_status, "暂无信息");
                statusTv.setTextColor(this.mContext.getResources().getColor(R.color.tab_text_color));
                helper.setVisible(R.id.flash_good, false);
                break;
        }

        // A null orderstatus never gets this far, because the switch above throws on a null
        // string.
        if (good.getOrderstatus().equals("98")) {
            helper.setVisible(R.id.error_tv, true);
            String info = good.getApierror();
            // Prefixes are checked in order and the first match wins; a message matching none is
            // shown unchanged. For example, an apierror starting with 账户余额不足 is shown as a "system
            // busy" notice. When StringUtil.isEmpty reports the message empty, it is appended as
            // it came.
            if (!StringUtil.isEmpty(info)) {
                if (info.startsWith("下单数量超过每次下单允许的数量范围")) {
                    info = "下单数量超出范围，请联系客服修改。";
                } else if (info.startsWith("qq号码输入有误")) {
                    info = "QQ号码输入有误，请联系客服修改。";
                } else if (info.startsWith("ID输入错误")) {
                    info = "ID输入有误，请重新编辑再提交。";
                } else if (info.startsWith("账户余额不足")) {
                    info = "系统繁忙，请等待系统恢复。";
                } else if (info.startsWith("QQ没有设置空间访问权限")) {
                    info = "请设置QQ空间的访问权限后再提交。";
                } else if (info.startsWith("禁止下单，业务维护中！")) {
                    info = "系统故障，请联系客服补单。";
                } else if (info.startsWith("商品不存在")) {
                    info = "系统故障，请联系客服补单。";
                }
            }

            helper.setText(R.id.error_tv, "人工确认中，原因提示：" + info);
        } else {
            helper.setVisible(R.id.error_tv, false);
            // The text is cleared as well as hidden, so a recycled row does not keep the previous
            // order's reason.
            helper.setText(R.id.error_tv, "");
        }

        helper.setText(R.id.goods_price, "¥" + good.getOrderprice());

        helper.addOnClickListener(R.id.buy_again);
        helper.addOnClickListener(R.id.flash_good);
    }

}
