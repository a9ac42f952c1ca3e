package com.norrofen.meihua.adapter;

import android.os.Handler;
import android.os.Message;

import unnamed.StringUtil;

/**
 * GoodsParamsHandler over ParamsAdapter: writes the value found in the resolved redirect into the
 * last edited field.
 */
class ParamsHandler extends Handler {
    final ParamsAdapter owner;

    ParamsHandler(ParamsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            if (owner.resolvedUrl == null)
                return;
            String result = "";
            switch (owner.paramType) {
                case "0":
                    result = StringUtil.transformParam(owner.paramAlias, owner.resolvedUrl);
                    break;
                case "1":
                case "2":
                    result = StringUtil.transformParamAlt(owner.paramAlias, owner.resolvedUrl);
                    break;
            }
            if (result != null) {
                owner.editText.setText(result);
            }
        }
    }
}
