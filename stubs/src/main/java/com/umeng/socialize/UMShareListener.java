// Stand-in for the share SDK's callback (com.umeng.socialize.UMShareListener).
package com.umeng.socialize;

import unnamed.xs;

public interface UMShareListener {
    void onStart(xs platform);

    void onResult(xs platform);

    void onError(xs platform, Throwable t);

    void onCancel(xs platform);
}
