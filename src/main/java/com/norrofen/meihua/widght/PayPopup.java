/*
 * Fills pay_pop_view with the quantity and price strings passed in, and connects three pay choices
 * and a close button to this listener. The popup is shown centered and focusable. onClick posts
 * the chosen method on EventBus's default bus for whichever subscriber listens, then dismisses the
 * popup.
 */
package com.norrofen.meihua.widght;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrofen.meihua.R;
import com.norrofen.meihua.eventbus.PayEvent;
import com.norrofen.meihua.ui.BuyActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the amount and price of the order; a pay choice posts PayEvent 0 (web pay), 1 (Alipay)
 * or 2 (QQ wallet) and closes.
 */
public class PayPopup implements View.OnClickListener {

    private PopupWindow popupWindow;

    /**
     * zanNum and price are shown as given, with only a label or currency sign in front; no
     * formatting or check is done.
     */
    public PayPopup(BuyActivity activity, String zanNum, String price) {
        View rootView = LayoutInflater.from(activity).inflate(R.layout.pay_pop_view, null);
        ((TextView) rootView.findViewById(R.id.num_tv)).setText("数量:" + zanNum);
        ((TextView) rootView.findViewById(R.id.price_tv)).setText("¥" + price);
        rootView.findViewById(R.id.web_pay_tv).setOnClickListener(this);
        rootView.findViewById(R.id.ali_pay_tv).setOnClickListener(this);
        rootView.findViewById(R.id.qq_pay_tv).setOnClickListener(this);
        rootView.findViewById(R.id.close_tv).setOnClickListener(this);
        // The final true makes the popup focusable, so it receives touches and key events while
        // shown.
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
    }

    public void show(View view) {
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // close_tv matches no case, so it only reaches the dismiss below; every pay choice also
        // dismisses, after posting.
        switch (v.getId()) {
            case R.id.web_pay_tv:
                EventBus.getDefault().post(new PayEvent(0));
                break;
            case R.id.ali_pay_tv:
                EventBus.getDefault().post(new PayEvent(1));
                break;
            case R.id.qq_pay_tv:
                EventBus.getDefault().post(new PayEvent(2));
                break;
        }
        dismiss();
    }
}
