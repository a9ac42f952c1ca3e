// Stand-in for the share SDK's image media (com.umeng.socialize.media.UMImage): an image from a
// resource, which nothing shares.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resId) {
    }
}
