package com.norrofen.meihua.adapter;

class UrlResolveTask implements Runnable {
    final ParamsTextWatcher watcher;
    /** Taken on the main thread when the edit is made, so a later edit does not change them. */
    final String paramValue;
    final String fieldText;
    String resolvedUrl;

    UrlResolveTask(ParamsTextWatcher watcher) {
        this.watcher = watcher;
        paramValue = watcher.owner.paramValue;
        fieldText = watcher.editText.getText().toString();
    }

    /**
     * Runs on a background thread. Touching the EditText is left to resolveHandler.
     */
    @Override
    public void run() {
        resolvedUrl = watcher.owner.resolveRedirect(paramValue);
        watcher.owner.resolveHandler.obtainMessage(GoodsParamsAdapter.LOOKUP_ACTION, this).sendToTarget();
    }
}
