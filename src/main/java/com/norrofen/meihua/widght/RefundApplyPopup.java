/*
 * Shows refund_pop_view in a centered popup. Its refund text either starts a QQ chat through an
 * mqqwpa URI built from App.kefuQQ, or shows a toast when that number is empty. The activity is
 * kept for the toast and for starting the chat. Every tap on the refund text ends with the popup
 * dismissed, whether the chat started, failed or was skipped.
 */
package com.norrofen.meihua.widght;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.norrofen.meihua.App;
import com.norrofen.meihua.R;

/**
 * Refund request: explains the refund and opens a QQ chat with the customer-service number
 * (App.kefuQQ). The callers check that QQ is installed.
 */
public class RefundApplyPopup implements View.OnClickListener {

    private PopupWindow popupWindow;
    /**
     * Used only in onClick, as the context for the toast and for startActivity.
     */
    private Activity activity;

    public RefundApplyPopup(Activity activity) {
        this.activity = activity;
        View rootView = LayoutInflater.from(activity).inflate(R.layout.refund_pop_view, null);
        rootView.findViewById(R.id.refund_tv).setOnClickListener(this);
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
        try {
            // App.kefuQQ is set by NoticeCallback; while it is empty, a toast asking for a restart
            // replaces the chat.
            if (App.kefuQQ.isEmpty()) {
                Toast.makeText(activity, "获取信息失败，请重启APP", Toast.LENGTH_SHORT).show();
            } else {
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + App.kefuQQ;
                // With no app to handle the URI, startActivity throws ActivityNotFoundException,
                // which the catch below only prints.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placed after the try, so the popup closes even when the chat fails to open.
        dismiss();
    }
}
