// Stand-in for SmartRefreshLayout 1.x (the served 2.x builds need the old support library): a frame around
// one scrolling child that reports a pull-down at the top as a refresh and a push-up at the end as a load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private RefreshHeader header;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private float downY;
    private boolean busy;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        header.getView().setVisibility(GONE);
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        busy = false;
        if (header != null) {
            header.getView().setVisibility(GONE);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        busy = false;
        return this;
    }

    /** Starts a refresh as if the user had pulled the list down. */
    public boolean autoRefresh() {
        if (busy || refreshListener == null) {
            return false;
        }
        busy = true;
        if (header != null) {
            header.getView().setVisibility(VISIBLE);
            header.getView().bringToFront();
        }
        refreshListener.onRefresh(this);
        return true;
    }

    /** Starts a load-more as if the user had pushed past the end of the list. */
    public boolean autoLoadMore() {
        if (busy || loadMoreListener == null) {
            return false;
        }
        busy = true;
        loadMoreListener.onLoadMore(this);
        return true;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (header == null || getChildAt(i) != header.getView()) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Unlike SmartRefreshLayout, where the content follows the finger and a refresh starts only on
     * release past the trigger distance, this stub starts a refresh or load-more as soon as a move
     * passes four touch slops, with no drag.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View content = content();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && content != null) {
            float dy = event.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 4;
            if (dy > slop && !content.canScrollVertically(-1)) {
                return autoRefresh();
            }
            if (dy < -slop && !content.canScrollVertically(1)) {
                return autoLoadMore();
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
