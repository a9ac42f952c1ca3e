/*
 * Builds a full-width popup from more_pop_view with the customer-service QQ filled in, and shows
 * it centered over the given view. The close text sends its click to onClick, which dismisses the
 * popup.
 */
package com.norrofen.meihua.widght;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrofen.meihua.App;
import com.norrofen.meihua.R;

/**
 * "More" panel: the customer-service QQ and a close button; a tap outside closes it too.
 */
public class MorePopup implements View.OnClickListener {

    private PopupWindow popupWindow;

    public MorePopup(Activity activity) {
        View rootView = LayoutInflater.from(activity).inflate(R.layout.more_pop_view, null);
        ((TextView) rootView.findViewById(R.id.qq_tv)).setText("客服QQ:" + App.kefuQQ);
        rootView.findViewById(R.id.close_tv).setOnClickListener(this);
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // Outside taps close a PopupWindow only when a background drawable is set, hence the empty
        // ColorDrawable.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
    }

    public void show(View view) {
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        // The check lets dismiss be called when the popup is already closed.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
