// Stand-in for Banner 1.4 (com.youth.banner.Banner): an image carousel view that shows one image at
// a time through an ImageLoader, advances on a timer when auto-play is on and reports taps.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable advanceTask = new AdvanceTask();
    private final List<ImageView> imageViews = new ArrayList<ImageView>();
    private List<?> images = new ArrayList<Object>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private ViewPager.PageTransformer transformer;
    private boolean autoPlay = true;
    private int delayTime = 2000;
    private int currentItem;
    private boolean started;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Does nothing: this stand-in draws no indicator. */
    public Banner setBannerStyle(int bannerStyle) {
        return this;
    }

    /** Does nothing: this stand-in draws no indicator. */
    public Banner setIndicatorGravity(int indicatorGravity) {
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** The images set last (read by the start launcher to print the home screen). */
    public List<?> getImages() {
        return images;
    }

    public Banner setImages(List<?> images) {
        this.images = images == null ? new ArrayList<Object>() : images;
        return this;
    }

    /** The transformer is applied to the image that comes into view. */
    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformerClass) {
        try {
            this.transformer = transformerClass == null ? null : transformerClass.newInstance();
        } catch (Exception e) {
            this.transformer = null;
        }
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /** Builds one image view per image (through the ImageLoader), shows the first and starts the timer. */
    public Banner start() {
        handler.removeCallbacks(advanceTask);
        removeAllViews();
        imageViews.clear();
        currentItem = 0;
        for (int i = 0; i < images.size(); i++) {
            ImageView imageView = imageLoader == null ? new ImageView(getContext())
                    : imageLoader.createImageView(getContext());
            imageView.setOnClickListener(new ImageClickListener(i));
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(i), imageView);
            }
            imageViews.add(imageView);
        }
        started = true;
        // All images sit stacked in this FrameLayout, and show switches them by visibility. So in
        // this stub there is no swiping and no slide between images, unlike the library's
        // ViewPager-based Banner; only the timer changes the image.
        show(0);
        scheduleNext();
        return this;
    }

    private void show(int position) {
        currentItem = position;
        for (int i = 0; i < imageViews.size(); i++) {
            imageViews.get(i).setVisibility(i == position ? View.VISIBLE : View.GONE);
        }
        if (transformer != null && position < imageViews.size()) {
            // The transformer gets only the incoming page, once, at offset 0, so
            // DepthPageTransformer leaves it plain. The library's ViewPager calls it for every
            // page with changing offsets while a page slides.
            transformer.transformPage(imageViews.get(position), 0f);
        }
    }

    private void scheduleNext() {
        handler.removeCallbacks(advanceTask);
        // Touching the banner does not pause this timer, unlike the library, which stops auto-play
        // while a finger is down.
        if (started && autoPlay && imageViews.size() > 1) {
            handler.postDelayed(advanceTask, delayTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(advanceTask);
        super.onDetachedFromWindow();
    }

    private class AdvanceTask implements Runnable {
        @Override
        public void run() {
            if (imageViews.size() > 1) {
                show((currentItem + 1) % imageViews.size());
            }
            scheduleNext();
        }
    }

    private class ImageClickListener implements View.OnClickListener {
        private final int position;

        ImageClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.OnBannerClick(position);
            }
        }
    }
}
