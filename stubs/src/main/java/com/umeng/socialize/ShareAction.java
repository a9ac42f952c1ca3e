// Stand-in for the share SDK's share request (com.umeng.socialize.ShareAction): no sharing happens;
// open() tells the listener that it started and then that nothing was shared.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.media.g;
import com.umeng.socialize.shareboard.e;

import unnamed.xs;

public class ShareAction {

    private xs[] displayList = new xs[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(xs... platforms) {
        this.displayList = platforms == null ? new xs[0] : platforms;
        return this;
    }

    public ShareAction withMedia(g media) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Reports onStart and then onError for the first platform offered: nothing is shared. */
    public void open(e boardConfig) {
        if (listener == null) {
            return;
        }
        xs platform = displayList.length > 0 ? displayList[0] : null;
        listener.onStart(platform);
        listener.onError(platform, new Throwable("share stand-in: nothing was shared"));
    }
}
