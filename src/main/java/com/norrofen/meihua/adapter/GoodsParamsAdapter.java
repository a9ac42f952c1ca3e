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

import unnamed.LogUtil;
import unnamed.StringUtil;

/**
 * The shared fields hold the state of the last edited row. ParamsTextWatcher writes them, and
 * GoodsParamsHandler sets them from the lookup it handles, then reads them.
 */
public class GoodsParamsAdapter extends BaseQuickAdapter<OrderParam.ResultBean, BaseViewHolder> {
    String paramAlias;
    String paramType;

    String paramValue;

    String resolvedUrl = null;

    static final int LOOKUP_ACTION = 1;

    @SuppressLint("HandlerLeak")
    Handler resolveHandler = new GoodsParamsHandler(this);

    EditText editText;

    public GoodsParamsAdapter() {
        super(R.layout.goods_params_item);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderParam.ResultBean resultBean) {
        bindParam(baseViewHolder, resultBean);
    }

    protected void bindParam(BaseViewHolder holder, OrderParam.ResultBean bean) {
        EditText editText = holder.getView(R.id.goods_params_tv);
        // A recycled row drops the watcher of the bean it showed before, so only this bean's fires.
        editText.removeTextChangedListener((TextWatcher) editText.getTag(R.id.goods_params_tv));
        editText.setHint(bean.getParamchina());
        LogUtil.logObject(bean.getParamvalue());
        if (!StringUtil.isEmpty(bean.getParamvalue())) {
            editText.setText(bean.getParamvalue());
        } else {
            // An empty value clears what a recycled row still shows.
            editText.setText("");
        }

        TextWatcher watcher = new ParamsTextWatcher(this, bean, editText);
        editText.setTag(R.id.goods_params_tv, watcher);
        editText.addTextChangedListener(watcher);
    }

    /**
     * Returns the Location header without following the redirect, and null when the header is
     * absent or an IOException occurs. It does network I/O, so call it off the main thread. Only
     * the connect step has the 5 s timeout.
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
