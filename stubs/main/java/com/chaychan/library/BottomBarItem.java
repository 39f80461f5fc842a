// Stand-in for chaychan's BottomBarLayout library (not served): one tab of the bottom bar, an icon over
// a label, with a red badge on the icon. XML attrs app:iconNormal, app:iconSelected, app:itemText.
package com.chaychan.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldetec.shop.R;

public class BottomBarItem extends LinearLayout {

    private static final int COLOR_NORMAL = 0xFF999999;
    private static final int COLOR_SELECTED = 0xFFF93B01;

    private final ImageView icon;
    private final TextView text;
    private final TextView badge;
    private int iconNormal;
    private int iconSelected;
    private boolean selected;

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomBarItem);
        iconNormal = a.getResourceId(R.styleable.BottomBarItem_iconNormal, 0);
        iconSelected = a.getResourceId(R.styleable.BottomBarItem_iconSelected, 0);
        String label = a.getString(R.styleable.BottomBarItem_itemText);
        a.recycle();

        FrameLayout iconBox = new FrameLayout(context);
        icon = new ImageView(context);
        iconBox.addView(icon, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.CENTER));
        badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth(dp(16));
        GradientDrawable dot = new GradientDrawable();
        dot.setColor(Color.RED);
        dot.setCornerRadius(dp(8));
        badge.setBackground(dot);
        badge.setVisibility(GONE);
        iconBox.addView(badge, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.END));
        addView(iconBox, new LayoutParams(dp(40), dp(28)));

        text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        text.setText(label);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setStatus(false);
    }

    public TextView getTextView() {
        return text;
    }

    public void setTextView(String label) {
        text.setText(label);
    }

    public void setSelectedIcon(int resId) {
        iconSelected = resId;
        setStatus(selected);
    }

    public void setStatus(boolean selected) {
        this.selected = selected;
        icon.setImageResource(selected ? iconSelected : iconNormal);
        // Colors are fixed here, whereas the library takes them from the app:textColorNormal and
        // app:textColorSelected attributes.
        text.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
    }

    public void setMsg(String msg) {
        badge.setText(msg);
        badge.setVisibility(View.VISIBLE);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
