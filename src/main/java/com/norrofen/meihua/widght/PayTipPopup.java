/*
 * Shows pay_tip_pop_view as a centered full-width popup; a tap on its content or outside it closes
 * the popup.
 */
package com.norrofen.meihua.widght;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.norrofen.meihua.R;

/**
 * Tip after a paid order: it is being processed. A tap closes it.
 */
public class PayTipPopup implements View.OnClickListener {

    private PopupWindow popupWindow;

    public PayTipPopup(Activity activity) {
        View rootView = LayoutInflater.from(activity).inflate(R.layout.pay_tip_pop_view, null);
        // The listener sits on the root view, so the whole content area works as the close button.
        rootView.setOnClickListener(this);
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // The empty background is what lets outside touches close the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
    }

    public void show(View view) {
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        // The guard lets callers dismiss without first checking whether the popup is showing.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
