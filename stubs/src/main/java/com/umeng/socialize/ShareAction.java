// Stand-in for the share SDK's share request (com.umeng.socialize.ShareAction): no sharing happens;
// open() tells the listener that it started and then that nothing was shared.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareAction {

    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms == null ? new SHARE_MEDIA[0] : platforms;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Reports onStart and then onError for the first platform offered: nothing is shared. */
    public void open(ShareBoardConfig boardConfig) {
        if (listener == null) {
            return;
        }
        SHARE_MEDIA platform = displayList.length > 0 ? displayList[0] : null;
        listener.onStart(platform);
        listener.onError(platform, new Throwable("share stand-in: nothing was shared"));
    }
}
