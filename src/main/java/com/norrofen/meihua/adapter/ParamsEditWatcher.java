/*
 * Reacts to each edit of one order-parameter field and keeps ParamsAdapter's shared paramAlias,
 * paramValue and paramType fields in step with that field. When StringUtil can turn the text into
 * a value, the field is rewritten with it. Otherwise a ParamsResolveTask runs on a new thread.
 * That task copies owner.paramValue and the field text when it is built. ParamsHandler later
 * applies its result only if the field still shows that text.
 */
package com.norrofen.meihua.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.norrofen.meihua.data.bean.OrderParam;

import unnamed.StringUtil;

/**
 * ParamsTextWatcher over ParamsAdapter: a recognised link becomes the value, else its redirect is
 * resolved by ParamsResolveTask.
 */
class ParamsEditWatcher implements TextWatcher {
    final ParamsAdapter owner;
    final OrderParam.ResultBean bean;
    final EditText editText;

    ParamsEditWatcher(ParamsAdapter owner, OrderParam.ResultBean bean, EditText editText) {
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
        // String.valueOf turns a null type into the text "null" rather than null.
        owner.paramType = String.valueOf(bean.getParamtype());
        if (!StringUtil.isEmpty(bean.getParamalia()) && !StringUtil.isEmpty(bean.getParamtype())) {
            // Any type other than "0", "1" or "2" leaves url null and falls through to the lookup
            // below.
            switch (bean.getParamtype()) {
                case "0":
                    url = StringUtil.transformParam(bean.getParamalia(), owner.paramValue);
                    break;
                case "1":
                case "2":
                    url = StringUtil.transformParamAlt(bean.getParamalia(), owner.paramValue);
                    break;
            }
            if (url != null) {
                editText.setText(url);
            } else {
                if (owner.paramValue.contains("http")) {
                    owner.paramValue = owner.paramValue.substring(owner.paramValue.indexOf("http"));
                }
                new Thread(new ParamsResolveTask(this)).start();
            }
        }
    }
}
