package com.norrofen.meihua.adapter;

import android.os.Handler;
import android.os.Message;

import unnamed.StringUtil;

/**
 * GoodsParamsHandler over ParamsAdapter: writes the value found in the resolved redirect into the
 * field of that lookup.
 */
class ParamsHandler extends Handler {
    final ParamsAdapter owner;

    ParamsHandler(ParamsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == ParamsAdapter.LOOKUP_ACTION) {
            ParamsResolveTask task = (ParamsResolveTask) msg.obj;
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
