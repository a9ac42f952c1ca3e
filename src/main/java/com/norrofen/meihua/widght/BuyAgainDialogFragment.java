/*
 * Dialog that collects values for an order's parameters and submits them. onCreateView reads the
 * order number and parameter list from the arguments, inflates buy_again_pop_view into a
 * full-width transparent window and shows the rows through ParamsAdapter. The submit button reads
 * each row's params_tv field and stops with a toast at the first blank or unbound row. Otherwise
 * it sends the filled map plus orderno through NetworkDataSource with a BuyAgainCallback, then
 * closes the dialog.
 */
package com.norrofen.meihua.widght;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.norrofen.meihua.R;
import com.norrofen.meihua.adapter.ParamsAdapter;
import com.norrofen.meihua.data.bean.OrderParam;

import java.util.HashMap;
import java.util.List;

import unnamed.NetworkDataSource;

public class BuyAgainDialogFragment extends DialogFragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    private ParamsAdapter adapter;
    private List<OrderParam.ResultBean> params;
    private TextView submitButton;
    private TextView cancelButton;
    /**
     * Rebuilt on every submit; maps each paramname to its trimmed input, and submitOrder adds
     * orderno.
     */
    private HashMap<String, String> paramMap;
    private String orderNo;
    /**
     * Package-private so BuyAgainCallback can use it as the toast context after the dialog has
     * closed; assigned at the end of onCreateView.
     */
    Activity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.TranslucentNoTitle);
        Window window = getDialog().getWindow();
        Bundle bundle = getArguments();
        // The keys are order and params; without an arguments bundle both fields stay null.
        if (bundle != null) {
            orderNo = bundle.getString("order");
            params = bundle.getParcelableArrayList("params");
        }
        // Inflating against the window's content view with attachToRoot false gives the layout its
        // root LayoutParams without attaching it; the dialog attaches the returned view.
        View dialogView = inflater.inflate(R.layout.buy_again_pop_view, (ViewGroup) window.findViewById(android.R.id.content), false);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width fills the screen and height follows the content, so the transparent background
        // leaves only the layout's own drawing visible.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        recyclerView = dialogView.findViewById(R.id.rv);
        submitButton = dialogView.findViewById(R.id.sub);
        submitButton.setOnClickListener(this);
        cancelButton = dialogView.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(this);
        adapter = new ParamsAdapter();
        adapter.setNewData(params);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        activity = getActivity();
        return dialogView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.sub:
                // With no parameters at all, the else branch submits a map holding only orderno.
                if (!params.isEmpty()) {
                    paramMap = new HashMap<>();
                    for (int i = 0; i < params.size(); i++) {
                        // A null result means that row has no bound view, for example when it is
                        // not on screen. It stops the submit as a blank field does.
                        EditText editText = (EditText) adapter.getViewByPosition(recyclerView, i, R.id.params_tv);
                        if (editText != null) {
                            // Input is trimmed, so a field of only spaces counts as blank.
                            if (editText.getText().toString().trim().equals("")) {
                                Toast.makeText(activity, "参数填写不完整", Toast.LENGTH_SHORT).show();
                                paramMap.clear();
                                break;
                            }
                            // Rows are keyed by paramname, so two rows with the same name keep
                            // only the later value.
                            paramMap.put(params.get(i).getParamname(), editText.getText().toString().trim());
                        } else {
                            Toast.makeText(activity, "商品信息错误，无法下单", Toast.LENGTH_SHORT).show();
                            paramMap.clear();
                            break;
                        }
                    }
                    // The map is non-empty here only when the loop finished without a break,
                    // because each failure clears it first. Example: row A filled and row B blank
                    // means A is stored, then the map is cleared and nothing is sent.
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
     * Runs only after validation passes or when there are no parameters. Putting orderno last
     * overwrites any parameter of that name. The dialog closes right after the request starts, and
     * BuyAgainCallback handles the result later.
     */
    private void submitOrder() {
        paramMap.put("orderno", orderNo);
        NetworkDataSource.getInstance().submitOrderParam(paramMap,new BuyAgainCallback(this));
        dismiss();

    }
}
