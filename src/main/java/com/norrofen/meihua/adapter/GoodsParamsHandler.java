package com.norrofen.meihua.adapter;

import android.os.Handler;
import android.os.Message;

import unnamed.StringUtil;

class GoodsParamsHandler extends Handler {
    final GoodsParamsAdapter owner;

    GoodsParamsHandler(GoodsParamsAdapter owner) {
        this.owner = owner;
    }

    /**
     * Runs on the looper of the thread that built the adapter. It transforms the resolved redirect
     * and writes the result into the last edited field. A null redirect is ignored. Types other
     * than 0, 1 and 2 write an empty string.
     */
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
