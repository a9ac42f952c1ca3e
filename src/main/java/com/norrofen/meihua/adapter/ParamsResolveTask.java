package com.norrofen.meihua.adapter;

/**
 * UrlResolveTask over ParamsAdapter: resolves the redirect off the main thread, then hands it to
 * resolveHandler.
 */
class ParamsResolveTask implements Runnable {
    final ParamsEditWatcher watcher;

    ParamsResolveTask(ParamsEditWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public void run() {
        watcher.owner.editText = watcher.editText;
        watcher.owner.resolvedUrl = watcher.owner.resolveRedirect(watcher.owner.paramValue);
        watcher.owner.resolveHandler.sendEmptyMessage(1);
    }
}
