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
     * and writes the result into the field of that lookup. A null redirect is ignored. Types other
     * than 0, 1 and 2 write an empty string.
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == GoodsParamsAdapter.LOOKUP_ACTION) {
            UrlResolveTask task = (UrlResolveTask) msg.obj;
            // A field edited since this lookup began is left to the lookup of its newer text.
            if (!task.fieldText.equals(task.watcher.editText.getText().toString()))
                return;
            owner.editText = task.watcher.editText;
            owner.paramAlias = task.watcher.bean.getParamalia();
            owner.paramType = String.valueOf(task.watcher.bean.getParamtype());
            owner.resolvedUrl = task.resolvedUrl;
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
