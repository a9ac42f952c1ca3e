package com.norrofen.meihua.adapter;

/**
 * UrlResolveTask over ParamsAdapter: resolves the redirect off the main thread, then hands it to
 * resolveHandler.
 */
class ParamsResolveTask implements Runnable {
    final ParamsEditWatcher watcher;
    /** Taken on the main thread when the edit is made, so a later edit does not change them. */
    final String paramValue;
    final String fieldText;
    String resolvedUrl;

    ParamsResolveTask(ParamsEditWatcher watcher) {
        this.watcher = watcher;
        paramValue = watcher.owner.paramValue;
        fieldText = watcher.editText.getText().toString();
    }

    @Override
    public void run() {
        resolvedUrl = watcher.owner.resolveRedirect(paramValue);
        watcher.owner.resolveHandler.obtainMessage(ParamsAdapter.LOOKUP_ACTION, this).sendToTarget();
    }
}
