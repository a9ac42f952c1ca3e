/*
 * Banner image loader that casts the given view to ImageView and passes the path to ImageUtil. Any
 * exception from loading is printed and swallowed, so a single failed image does not stop the
 * banner.
 */
package com.norrofen.meihua.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import unnamed.ImageUtil;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, View imageView) {
        loadImage(context, path, (ImageView) imageView);
    }

    public void loadImage(Context context, Object uri, ImageView imageView) {
        try {
            ImageUtil.load(context, uri, imageView);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
