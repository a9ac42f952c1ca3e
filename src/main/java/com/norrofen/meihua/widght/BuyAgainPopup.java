/*
 * PopupWindow version of the order-parameter form. The constructor stores the activity, order
 * number and parameter list, then calls init. init inflates buy_again_pop_view, binds the list to
 * a ParamsAdapter and wraps it in a full-screen focusable PopupWindow. show centers it over a
 * given view. Submit checks every row, then sends the map with orderno through NetworkDataSource
 * and reports the result with BuyAgainPopupCallback.
 */
package com.norrofen.meihua.widght;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.norrofen.meihua.R;
import com.norrofen.meihua.adapter.ParamsAdapter;
import com.norrofen.meihua.data.bean.OrderParam;

import java.util.HashMap;
import java.util.List;

import unnamed.NetworkDataSource;

public class BuyAgainPopup implements View.OnClickListener, PopupController {

    private PopupWindow popupWindow;
    private RecyclerView recyclerView;
    private ParamsAdapter adapter;
    private List<OrderParam.ResultBean> params;
    private TextView submitButton;
    private TextView cancelButton;
    private HashMap<String, String> paramMap;
    private String orderNo;
    /**
     * Package-private so BuyAgainPopupCallback can toast with it after the popup has closed.
     */
    Activity activity;

    /**
     * onClick calls params.isEmpty() on submit, so a null list fails there. init runs last because
     * it reads all three stored fields.
     */
    public BuyAgainPopup(Activity activity, String orderNo, List<OrderParam.ResultBean> params) {
        this.params = params;
        this.activity = activity;
        this.orderNo = orderNo;
        init();
    }

    @Override
    public void init() {
        View rootView = LayoutInflater.from(activity).inflate(R.layout.buy_again_pop_view, null);
        recyclerView = rootView.findViewById(R.id.rv);
        submitButton = rootView.findViewById(R.id.sub);
        submitButton.setOnClickListener(this);
        cancelButton = rootView.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);
        adapter = new ParamsAdapter();
        adapter.setNewData(params);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // MATCH_PARENT in both directions makes the popup cover the screen. Setting it focusable
        // and outside-touchable with a non-null background lets Back and outside taps dismiss it.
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
        // The isShowing check makes dismiss do nothing on a closed popup, so cancel and
        // submitOrder can both call it.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.sub:
                // An empty parameter list skips the row checks and sends only orderno.
                if (!params.isEmpty()) {
                    paramMap = new HashMap<>();
                    for (int i = 0; i < params.size(); i++) {
                        // A null result means that row has no bound view. It stops the submit as a
                        // blank field does.
                        EditText editText = (EditText) adapter.getViewByPosition(recyclerView, i, R.id.params_tv);
                        if (editText != null) {
                            // The text is trimmed first, so whitespace-only input is rejected with
                            // a toast and the map is cleared before the break.
                            if (editText.getText().toString().trim().equals("")) {
                                Toast.makeText(activity, "参数填写不完整", Toast.LENGTH_SHORT).show();
                                paramMap.clear();
                                break;
                            }
                            // A later row with a duplicate paramname overwrites the earlier value.
                            paramMap.put(params.get(i).getParamname(), editText.getText().toString().trim());
                        } else {
                            Toast.makeText(activity, "商品信息错误，无法下单", Toast.LENGTH_SHORT).show();
                            paramMap.clear();
                            break;
                        }
                    }
                    // A non-empty map means the loop completed: every failure path cleared it
                    // before breaking out.
                    if (!paramMap.isEmpty()) {
                        submitOrder();
                    }
                } else {
                    paramMap = new HashMap<>();
                    submitOrder();
                }
                break;
        }
    }

    /**
     * Adds orderno, overwriting a parameter of the same name, starts the request and closes at
     * once. BuyAgainPopupCallback only toasts, while BuyAgainCallback also posts an event.
     */
    private void submitOrder() {
        paramMap.put("orderno", orderNo);
        NetworkDataSource.getInstance().submitOrderParam(paramMap,new BuyAgainPopupCallback(this));
        dismiss();

    }
}
