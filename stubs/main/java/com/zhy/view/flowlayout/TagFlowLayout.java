// Stand-in for hongyang's flowlayout, in the modified form the app calls (not served): a FlowLayout
// whose children come from a TagAdapter, each wrapped in a FrameLayout. A tap reports onTagClick and a
// long press onLongClick; in clean-all mode both report onClickAndLongClick instead.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TagFlowLayout extends FlowLayout {

    private TagAdapter<?> adapter;
    private OnTagClickListener onTagClickListener;
    private OnLongClickListener onLongClickListener;
    private OnCleanAllModeListener onCleanAllModeListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        rebuild();
    }

    public void setCleanAllMode(boolean cleanAllMode) {
        isCleanAllMode = cleanAllMode;
    }

    void rebuild() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTag(adapter, i);
        }
    }

    private <T> void addTag(TagAdapter<T> adapter, int position) {
        View view = adapter.getView(this, position, adapter.getItem(position));
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        FrameLayout tag = new FrameLayout(getContext());
        tag.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tag, lp == null ? generateDefaultLayoutParams() : lp);
        // A tap calls the mode's listener without a null check, so a tap before that listener is
        // set throws in this stub; the library's TagFlowLayout skips an unset OnTagClickListener.
        tag.setOnClickListener(v -> {
            if (isCleanAllMode) {
                onCleanAllModeListener.onClickAndLongClick(tag, position);
            } else {
                onTagClickListener.onTagClick(tag, position, this);
            }
        });
        tag.setOnLongClickListener(v -> {
            if (isCleanAllMode) {
                onCleanAllModeListener.onClickAndLongClick(tag, position);
            } else {
                onLongClickListener.onLongClick(tag, position);
            }
            return true;
        });
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setOnLongClickListener(OnLongClickListener listener) {
        onLongClickListener = listener;
    }

    public void setOnCleanAllModeListener(OnCleanAllModeListener listener) {
        onCleanAllModeListener = listener;
    }

    public interface OnTagClickListener {
        void onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnLongClickListener {
        void onLongClick(View view, int position);
    }

    public interface OnCleanAllModeListener {
        void onClickAndLongClick(View view, int position);
    }
}
