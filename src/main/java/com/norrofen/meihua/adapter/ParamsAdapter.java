/*
 * Adapter for a form of order parameters, one editable field per bean, each labelled with
 * paramchina followed by a colon. Each bind replaces the field's text watcher with a new
 * ParamsEditWatcher for the current bean. The watcher is kept in the view tag so the next bind can
 * remove it. The shared fields, the handler and resolveRedirect are held once per adapter, not per
 * row.
 */
package com.norrofen.meihua.adapter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrofen.meihua.R;
import com.norrofen.meihua.data.bean.OrderParam;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ParamsAdapter extends BaseQuickAdapter<OrderParam.ResultBean, BaseViewHolder> {
    String paramAlias;
    String paramType;

    String paramValue;

    /**
     * Shared by all rows, so it holds whatever was last written; it starts as null.
     */
    String resolvedUrl = null;

    static final int LOOKUP_ACTION = 1;

    @SuppressLint("HandlerLeak")
    Handler resolveHandler = new ParamsHandler(this);

    EditText editText;

    public ParamsAdapter() {
        super(R.layout.params_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderParam.ResultBean resultBean) {
        bindParam(baseViewHolder, resultBean);
    }

    protected void bindParam(BaseViewHolder holder, OrderParam.ResultBean bean) {
        EditText editText = holder.getView(R.id.params_tv);
        // A recycled row drops the watcher of the bean it showed before, so only this bean's fires.
        editText.removeTextChangedListener((TextWatcher) editText.getTag(R.id.params_tv));
        editText.setHint(bean.getParamchina());
        holder.setText(R.id.params_tv, bean.getParamvalue());
        holder.setText(R.id.label, bean.getParamchina() + ":");

        TextWatcher watcher = new ParamsEditWatcher(this, bean, editText);
        // Stored in the tag under the same id, so the removal above finds it when this view is
        // bound again.
        editText.setTag(R.id.params_tv, watcher);
        editText.addTextChangedListener(watcher);
    }

    /**
     * Opens a connection with redirects turned off and a 5-second connect timeout, then returns
     * the Location header. The result is null when there is no such header or an IOException
     * occurs. It blocks on the network, which Android forbids on the main thread.
     */
    final String resolveRedirect(String url) {
        String redirectUrl = null;
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            con.setInstanceFollowRedirects(false);
            con.setConnectTimeout(5000);
            redirectUrl = con.getHeaderField("Location");
            con.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return redirectUrl;
    }
}
