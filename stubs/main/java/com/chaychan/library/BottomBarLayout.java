// Stand-in for chaychan's BottomBarLayout library (not served): a row of BottomBarItem children of
// equal width; a tap selects the item and reports it (also when it is already selected).
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BottomBarLayout extends LinearLayout {

    private int currentItem;
    private OnItemSelectedListener onItemSelectedListener;

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            BottomBarItem item = getBottomItem(i);
            item.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            item.setOnClickListener(v -> {
                int previous = currentItem;
                setCurrentItem(position);
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(item, previous, position);
                }
            });
        }
        setCurrentItem(0);
    }

    public void setCurrentItem(int position) {
        currentItem = position;
        for (int i = 0; i < getChildCount(); i++) {
            getBottomItem(i).setStatus(i == position);
        }
    }

    public BottomBarItem getBottomItem(int position) {
        return (BottomBarItem) getChildAt(position);
    }

    public void setMsg(int position, String msg) {
        getBottomItem(position).setMsg(msg);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }
}
