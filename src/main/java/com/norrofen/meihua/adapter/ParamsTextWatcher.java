package com.norrofen.meihua.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.norrofen.meihua.data.bean.OrderParam;

import unnamed.StringUtil;

/**
 * Text watcher for one row of GoodsParamsAdapter. After each edit it records the row's alias,
 * trimmed value and type in the adapter's shared fields. When both alias and type are non-empty,
 * it tries a local transform chosen by type. A non-null result replaces the field's text;
 * otherwise a background UrlResolveTask follows the value's redirect.
 */
class ParamsTextWatcher implements TextWatcher {
    final GoodsParamsAdapter owner;
    final OrderParam.ResultBean bean;
    final EditText editText;

    ParamsTextWatcher(GoodsParamsAdapter owner, OrderParam.ResultBean bean, EditText editText) {
        this.owner = owner;
        this.bean = bean;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String url = null;
        owner.paramAlias = bean.getParamalia();
        owner.paramValue = editText.getText().toString().trim();
        owner.paramType = String.valueOf(bean.getParamtype());

        // Types other than 0, 1 and 2 leave url null, so they also start a lookup.
        if (!StringUtil.isEmpty(bean.getParamalia()) && !StringUtil.isEmpty(bean.getParamtype())) {
            switch (bean.getParamtype()) {
                case "0":
                    url = StringUtil.transformParam(bean.getParamalia(), editText.getText().toString().trim());
                    break;
                case "1":
                case "2":
                    url = StringUtil.transformParamAlt(bean.getParamalia(), editText.getText().toString().trim());
                    break;
            }
            if (url != null) {
                // This watcher is still attached, so setting the text fires afterTextChanged again
                // and the transform runs on its own output.
                editText.setText(url);
            } else {
                // keep only the part starting at the link, then resolve its redirect off the main thread
                if (owner.paramValue.contains("http")) {
                    owner.paramValue = owner.paramValue.substring(owner.paramValue.indexOf("http"), owner.paramValue.length());
                }
                // The task copies paramValue and the field text when it is built here, on this
                // thread, so later edits cannot change what it resolves.
                new Thread(new UrlResolveTask(this)).start();
            }
        }
    }
}
