// Stand-in for the share SDK's image media (com.umeng.socialize.media.d): an image from a resource.
package com.umeng.socialize.media;

import android.content.Context;

public class d {

    final Context context;
    final int resId;

    public d(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }
}
