/*
 * Builds a settings row from its own layout: a title, an optional left icon, either a right icon
 * or a right-hand text value, and a right arrow, each chosen by the sb* XML attributes read in
 * init. A click anywhere on the inner parent view hands the current right-hand text to an optional
 * OnItemClickListener. setValue and getRightTextView change that text afterwards.
 */
package com.peldetec.shop.Widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.peldetec.shop.R;

public class SettingBar extends ConstraintLayout implements View.OnClickListener{

    private ConstraintLayout parent;
    private ImageView ivLeft;
    private ImageView ivRight;
    private TextView tvTitle;
    private TextView tvValue;
    private ImageView ivRightArrow;
    private OnItemClickListener listener;
    private boolean showLeftIcon;
    private boolean showRightIcon;
    private boolean isShowRightArrow;

    public SettingBar(Context context) {
        super(context);
    }

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SettingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.widget_setting_bar, this);
        parent = findViewById(R.id.parent);
        ivLeft = findViewById(R.id.iv_left);
        ivRight = findViewById(R.id.iv_right);
        parent.setOnClickListener(this);
        tvValue = findViewById(R.id.tv_value);
        tvTitle = findViewById(R.id.tv_title);
        ivRightArrow = findViewById(R.id.iv_arrow);
        // The array must be recycled once all attributes have been read, which is done at the end
        // of init.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingBar);

        String title = array.getString(R.styleable.SettingBar_sbTitle);
        tvTitle.setText(title);
        showLeftIcon = array.getBoolean(R.styleable.SettingBar_sbShowLeftIcon, false);
        showRightIcon = array.getBoolean(R.styleable.SettingBar_sbShowRightIcon, false);
        // The arrow is shown by default, while both icons are hidden by default.
        isShowRightArrow = array.getBoolean(R.styleable.SettingBar_sbShowRightArrow, true);
        if(showLeftIcon){
            ivLeft.setVisibility(VISIBLE);
            ivLeft.setImageResource(
                    array.getResourceId(R.styleable.SettingBar_sbLeftIcon, R.drawable.ic_back));
        }
        // The right icon and the value text are alternatives. When the icon is shown, sbContent is
        // not read and the value text is left as inflated.
        if(showRightIcon){
            ivRight.setVisibility(VISIBLE);
            ivRight.setImageResource(
                    array
                    .getResourceId(R.styleable.SettingBar_sbRightIcon, R.drawable.ic_back));
        }else{
            String value = array.getString(R.styleable.SettingBar_sbContent);
            tvValue.setVisibility(VISIBLE);
            tvValue.setText(value);
        }
        if(isShowRightArrow){
            ivRightArrow.setVisibility(VISIBLE);
        }else{
            // INVISIBLE rather than GONE, so the hidden arrow still takes up its space.
            ivRightArrow.setVisibility(INVISIBLE);
        }
        array.recycle();
    }

    public interface OnItemClickListener{
        void onItemClick(String data);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public TextView getRightTextView(){
        return tvValue;
    }

    @Override
    public void onClick(View v) {
        if(listener!= null){
            // Passes whatever the value text shows at click time, including text set through
            // getRightTextView.
            listener.onItemClick(tvValue.getText().toString());
        }
    }

    public void setValue(String value){
        // A null value is displayed as the literal text "null" instead of being passed to setText.
        if(value == null){
            tvValue.setText("null");
        }else {
            tvValue.setText(value);
        }
    }
}
