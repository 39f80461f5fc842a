// Stand-in for BGABanner (not served): a horizontal pager of ImageViews filled by the Adapter, with a
// dot indicator, autoplay every 3 s (when enabled and there is more than one page) and a tap Delegate.
package cn.bingoogolapple.bgabanner;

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

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends FrameLayout {

    private static final int INTERVAL = 3000;

    private final ViewPager pager;
    private final TextView dots;
    private List<?> models = new ArrayList<>();
    private Adapter adapter;
    private Delegate delegate;
    private boolean autoPlayAble = true;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            // After the last page this wraps with the modulo, so the pager scrolls back across
            // every page to the first, where the library's banner keeps looping forward.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % models.size());
            postDelayed(this, INTERVAL);
        }
    };

    /**
     * Only FrameLayout sees attrs: the library reads its own banner attributes from the layout
     * XML, such as indicator look and autoplay interval, so here they have no effect and the
     * interval stays at INTERVAL.
     */
    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new TextView(context);
        dots.setTextColor(Color.WHITE);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDots(position);
            }
        });
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    // tips are captions; the app passes none.
    public void setData(List<?> models, List<String> tips) {
        // The tips argument is ignored and no caption is shown, whereas the library shows the
        // current page's tip text.
        this.models = models;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return models.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView item = new ImageView(getContext());
                item.setScaleType(ImageView.ScaleType.CENTER_CROP);
                adapter.fillBannerItem(BGABanner.this, item, models.get(position), position);
                item.setOnClickListener(v -> {
                    if (delegate != null) delegate.onBannerItemClick(BGABanner.this, item, models.get(position), position);
                });
                container.addView(item);
                return item;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showDots(0);
        startAutoPlay();
    }

    private void showDots(int current) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < models.size(); i++) {
            // The indicator is text made of ● and ○ characters rather than the library's drawable
            // points.
            text.append(i == current ? "●" : "○");
        }
        dots.setText(text);
    }

    private void startAutoPlay() {
        removeCallbacks(autoPlay);
        if (autoPlayAble && models.size() > 1) postDelayed(autoPlay, INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    public interface Adapter {
        void fillBannerItem(BGABanner banner, View itemView, Object model, int position);
    }

    public interface Delegate {
        void onBannerItemClick(BGABanner banner, View itemView, Object model, int position);
    }
}
