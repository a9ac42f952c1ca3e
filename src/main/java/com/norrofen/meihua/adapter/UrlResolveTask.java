package com.norrofen.meihua.adapter;

class UrlResolveTask implements Runnable {
    final ParamsTextWatcher watcher;

    UrlResolveTask(ParamsTextWatcher watcher) {
        this.watcher = watcher;
    }

    /**
     * Runs on a background thread. Touching the EditText is left to resolveHandler.
     */
    @Override
    public void run() {
        watcher.owner.editText = watcher.editText;
        watcher.owner.resolvedUrl = watcher.owner.resolveRedirect(watcher.owner.paramValue);
        watcher.owner.resolveHandler.sendEmptyMessage(1);
    }
}
