/*
 * Builds a title bar by inflating its layout and applying the tb* XML attributes. The title text
 * is always set; a right icon and a right-hand title are set only when their show flags are true.
 */
package com.peldetec.shop.Widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.peldetec.shop.R;

public class TitleBar extends ConstraintLayout{

    private ImageView ivLeft;
    private ImageView ivRight;
    private TextView tvTitle;
    private TextView tvRight;
    private boolean isShowRightIcon;
    private boolean isShowRightTitle;

    /**
     * Runs no init, so no layout is inflated and the child view fields stay null.
     */
    public TitleBar(Context context) {
        super(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.widget_title_bar, this);
        ivLeft = findViewById(R.id.iv_left);
        tvTitle = findViewById(R.id.tv_title);
        ivRight = findViewById(R.id.iv_right);
        tvRight = findViewById(R.id.tv_right);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);

        tvTitle.setText(array.getString(R.styleable.TitleBar_tbTitle));

        isShowRightIcon = array.getBoolean(R.styleable.TitleBar_tbShowRightIcon, false);
        // Both right-side items are hidden by default. When the flag is set but tbRightIcon is
        // absent, the ic_back drawable is used.
        if(isShowRightIcon){
            ivRight.setVisibility(VISIBLE);
            ivRight.setImageResource(array.getResourceId(R.styleable.TitleBar_tbRightIcon,
                    R.drawable.ic_back));
        }

        isShowRightTitle = array.getBoolean(R.styleable.TitleBar_tbShowRightTitle, false);
        if(isShowRightTitle){
            tvRight.setVisibility(VISIBLE);
            tvRight.setText(array.getString(R.styleable.TitleBar_tbRightTitle));
        }
        // Returns the TypedArray to the framework; no attributes can be read from it afterwards.
        array.recycle();
    }
}
