/*
 * Shows an article in a bottom popup as a single ViewPager page that holds a WebView inside a
 * vertical NestedScrollView. One constructor takes a news bean, whose HTML is rewritten and loaded
 * directly. The other takes a URL and title, and the page loads that URL with JavaScript on.
 * onCreate looks up the title text and share icon that the adapter fills in when it builds the
 * page. The share icon opens a ShareDialog carrying the article's link and title.
 */
package com.peldetec.shop.Dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.tencent.smtt.sdk.WebView;
import com.peldetec.shop.Bean.ShareContent;
import com.peldetec.shop.Bean.WebMaterialNews;
import com.peldetec.shop.R;

public class WebReadNewsDialog extends BottomPopupView {
    ViewPager pager;
    TextView tvTitle;
    private String url;
    private String title;
    private WebMaterialNews.DataBean news;
    private ImageView ivShare;

    /**
     * Leaves news null, which is what makes the adapter take the URL branch.
     */
    public WebReadNewsDialog(Context context, String url, String title) {
        super(context);
        this.url = url;
        this.title = title;
    }

    /**
     * Leaves url and title null; the adapter uses the bean's title, HTML and link instead.
     */
    public WebReadNewsDialog(Context context, WebMaterialNews.DataBean news) {
        super(context);
        this.news = news;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        pager = findViewById(R.id.pager);
        tvTitle = findViewById(R.id.tv_title);
        pager.setAdapter(new PAdapter());
        ivShare = findViewById(R.id.iv_share);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 85% of the window height; for example, a 2000 px window gives at most
        // 1700 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_web_read_news;
    }

    class PAdapter extends PagerAdapter {

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The WebView sits in a LinearLayout inside a NestedScrollView, so the scroll view
            // scrolls the content; the WebView's own scroll bars are turned off below.
            NestedScrollView scrollView = new NestedScrollView(container.getContext());
            LinearLayout linearLayout = new LinearLayout(container.getContext());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            scrollView.addView(linearLayout);
            WebView webView = new WebView(container.getContext());
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setPadding(40, 0, 40, 0);
            // The branch depends only on which constructor was used. Both branches set the title
            // text and the share listener, so these are set when the page is built rather than in
            // onCreate.
            if (news != null) {
                tvTitle.setText(news.getNewsTitle());
                // Example: "<p><img src=a></p>" becomes "<img src=a></p>" after the first replace,
                // then "<img style=\"max-width:100%;height:auto\" src=a></p>" after the second, so
                // images shrink to the page width; the third replace then touches only paragraphs
                // that still open with a bare "<p>".
                String data = news.getNewsHtml()
                        .replace("<p><img", "<img")
                        .replace("<img", "<img style=\"max-width:100%;height:auto\"")
                        .replace("<p>", "<p style=\"text-indent:2em\">");// 段落首行缩进两个字
                webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
                ivShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShareContent shareContent = new ShareContent();
                        shareContent.setUrl(news.getNewsLink());
                        shareContent.setTitle(news.getNewsTitle());
                        new XPopup.Builder(getContext()).moveUpToKeyboard(false).asCustom(new ShareDialog(getContext(), shareContent, 1)).show();

                    }
                });
            } else {
                // JavaScript is enabled only for a loaded URL, not for the bean's inline HTML.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.loadUrl(url);
                tvTitle.setText(title);
                ivShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShareContent shareContent = new ShareContent();
                        shareContent.setUrl(url);
                        shareContent.setTitle(title);
                        new XPopup.Builder(getContext()).moveUpToKeyboard(false).asCustom(new ShareDialog(getContext(), shareContent, 1)).show();

                    }
                });
            }
            linearLayout.addView(webView);
            container.addView(scrollView);
            // The scroll view itself is returned as the page key, which is why isViewFromObject
            // compares by identity and destroyItem removes the object directly.
            return scrollView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return String.valueOf(position);
        }

        @Override
        public int getCount() {
            // Only one page exists, so instantiateItem runs for position 0 and getPageTitle
            // returns "0".
            return 1;
        }

    }
}
