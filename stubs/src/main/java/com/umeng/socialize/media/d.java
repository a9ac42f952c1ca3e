// Stand-in for the share SDK's image media (com.umeng.socialize.media.d): an image from a resource,
// which nothing shares.
package com.umeng.socialize.media;

import android.content.Context;

public class d {

    public d(Context context, int resId) {
    }
}
