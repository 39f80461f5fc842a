/*
 * Builds one label/value row in code, with no layout file. The row is vertically centered and has
 * 14dp padding on every side.
 */
package com.peldetec.shop.IM.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 资料页的一行：左边名称，右边内容
 */
public class LineControllerView extends LinearLayout {
    private final TextView mName;
    private final TextView mContent;

    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 14dp to pixels for the current screen density. For example, at density 2.0 this
        // is 28px, and the cast drops any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        mName = new TextView(context);
        // setTextSize with one argument uses sp, so the name is 16sp and the content below is
        // 14sp.
        mName.setTextSize(16);
        // A width of 0 with weight 1 lets the name take all the leftover width, which pushes the
        // content view to the right edge.
        addView(mName, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mContent = new TextView(context);
        mContent.setTextSize(14);
        addView(mContent);
    }

    public void setName(String name) {
        mName.setText(name);
    }

    public String getContent() {
        return mContent.getText().toString();
    }

    public void setContent(String content) {
        mContent.setText(content);
    }
}
