/*
 * Builds a full-screen PopupWindow from kefutip_pop_view in init, which the constructor calls
 * once. show centers it over any view. onClick routes taps by view id: the left_v area closes the
 * popup, and the tip image tries to open a chat before closing.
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.norrofen.meihua.App;
import com.norrofen.meihua.R;

import unnamed.CommonUtils;

/**
 * Full-screen tip that shows App.kefuQQ and, when tapped, opens a QQ chat with it as the
 * uin.
 */
public class KefuTipPopup implements View.OnClickListener, PopupController {

    private PopupWindow popupWindow;
    private View leftView;
    private ImageView tipImage;
    private TextView qqText;
    private Activity activity;

    public KefuTipPopup(Activity activity){
        this.activity=activity;
        init();
    }
    @Override
    public void init() {
        View rootView = LayoutInflater.from(activity).inflate(R.layout.kefutip_pop_view, null);
        leftView = rootView.findViewById(R.id.left_v);
        leftView.setOnClickListener(this);
        qqText=rootView.findViewById(R.id.qq_tv);
        // This text is read once, when the popup is built; later changes to App.kefuQQ are
        // not reflected.
        qqText.setText(App.kefuQQ);
        tipImage=rootView.findViewById(R.id.image_tip);
        tipImage.setOnClickListener(this);
        // The empty ColorDrawable background, together with focusable and outside-touchable, is
        // what lets outside taps and Back close this full-screen window.
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(rootView);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.update();
    }

    @Override
    public void show(View rootView) {
        if (popupWindow != null) {
            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        }
    }
    @Override
    public void dismiss() {
        // Does nothing when the popup is already closed, so onClick can call it after any branch.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_v:
                dismiss();
                break;
            // This path ends in dismiss whatever happens: missing number, QQ not installed, failed
            // launch or success.
            case R.id.image_tip:
                try {
                    // An empty App.kefuQQ shows a restart hint instead of opening QQ.
                    if (App.kefuQQ.isEmpty()) {
                        Toast.makeText(activity, "获取信息失败，请重启APP", Toast.LENGTH_SHORT).show();
                    } else {
                        // The installed check keeps devices without QQ from getting an intent no
                        // app can handle; they see a toast instead.
                        if (CommonUtils.isQQInstalled(activity)) {
                            // The number is appended as the uin parameter, so a kefuQQ of 12345
                            // gives a URL ending uin=12345.
                            String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + App.kefuQQ;
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } else {
                            Toast.makeText(activity, "请先安装QQ", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Any exception, including a null App.kefuQQ or no app for the intent, is
                    // printed, and the popup still closes.
                    e.printStackTrace();
                }
                dismiss();
                break;
        }
    }
}
