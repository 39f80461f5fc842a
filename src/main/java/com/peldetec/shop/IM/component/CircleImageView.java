/*
 * Reuses the circleimageview library view unchanged under this package. It only has the
 * constructor that layout inflation uses.
 */
package com.peldetec.shop.IM.component;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
