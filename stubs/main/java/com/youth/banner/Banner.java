// Stand-in for the youth Banner 1.x API (the served 2.x differs): a horizontal pager of ImageViews
// filled by the ImageLoader, with a dot (style 1) or "n/total" (style 2) indicator placed left (5),
// centre (6) or right (7), autoplay every delayTime ms and a tap listener.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

public class Banner extends FrameLayout {

    private final ViewPager pager;
    private final TextView indicator;
    private int bannerStyle = 1;
    private ImageLoader imageLoader;
    private List<?> images;
    private boolean autoPlay = true;
    private int delayTime = 2000;
    private OnBannerListener listener;

    /**
     * Autoplay keeps running while the user touches the pager; the library's 1.x Banner pauses it
     * on touch and resumes on release.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // From the last page it scrolls straight back to page 0, e.g. 0, 1, 2, 0 for three
            // images, whereas the library loops seamlessly.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        int horizontal = type == 5 ? Gravity.START : type == 7 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | horizontal;
        indicator.requestLayout();
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner start() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView item = new ImageView(getContext());
                item.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageLoader.displayImage(getContext(), images.get(position), item);
                item.setOnClickListener(v -> {
                    if (listener != null) listener.OnBannerClick(position);
                });
                container.addView(item);
                return item;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showIndicator(0);
        removeCallbacks(next);
        if (autoPlay && images.size() > 1) postDelayed(next, delayTime);
        return this;
    }

    private void showIndicator(int current) {
        // Any style other than 2, including 0, shows dots, whereas the library shows no indicator
        // for 0 and adds titles for 3 to 5.
        if (bannerStyle == 2) {
            indicator.setText((current + 1) + "/" + images.size());
            return;
        }
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < images.size(); i++) {
            dots.append(i == current ? "●" : "○");
        }
        indicator.setText(dots);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
