/*
 * Implements a quantity stepper: an inflated layout with a minus label, a plus label and a text
 * field, where the field holds the current integer kept between minValue and maxValue. Clicking
 * plus or minus steps the value by one and then refreshes which labels are enabled. Any change to
 * the text, typed or set in code, passes through afterTextChanged, which clamps it and reports the
 * resulting text to an optional OnTextChangedListener. getNum is the shared reader on every path
 * and falls back to minValue when the text is not an int. The listener also fires when the
 * keyboard's Done action is pressed.
 */
package com.peldetec.shop.Widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldetec.shop.R;

public class Num extends LinearLayout implements View.OnClickListener, TextWatcher{
    /**
     * Lower bound, also used as the starting text and as the fallback for unparsable text;
     * setMinValue keeps it at 1 or more.
     */
    private int minValue = 1;
    private int maxValue = 1000;
    private EditText et;
    private TextView tvSub;
    private TextView tvAdd;
    private OnTextChangedListener onTextChangedListener;

    public Num(Context context) {
        super(context);
        init(context);
    }

    public Num(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Num(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.widget_number_button, this);
        et = findViewById(R.id.et);
        // Set before the watcher is attached, so this first value does not pass through
        // afterTextChanged and is not reported to the listener.
        et.setText(String.valueOf(minValue));
        tvSub = findViewById(R.id.sub);
        tvAdd = findViewById(R.id.add);
        tvAdd.setOnClickListener(this);
        tvSub.setOnClickListener(this);
        et.addTextChangedListener(this);
        et.setCursorVisible(false);
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    // An emptied field is reset to minValue on Done, so this path never hands the
                    // listener an empty string.
                    if(getNumText().equals("")){
                        et.setText(String.valueOf(minValue));
                    }
                    et.clearFocus();
                    if(onTextChangedListener!= null){
                        onTextChangedListener.onTextChanged(getNumText());
                    }
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.add:
                // Example with maxValue 1000: at 1000 the text is left unchanged; at 999 it
                // becomes 1000, and updateBtnStatus then disables plus.
                if(getNum()+1<=maxValue){
                    et.setText(String.valueOf(getNum() + 1));
                }
                break;
            case R.id.sub:
                if(getNum()-1>=minValue){
                    et.setText(String.valueOf(getNum() - 1));
                }
                break;
        }
        updateBtnStatus();
    }

    private void updateBtnStatus(){
        if(getNum() == minValue){
            tvSub.setEnabled(false);
        }else{
            tvSub.setEnabled(true);
        }
        if(getNum() == maxValue){
            tvAdd.setEnabled(false);
        }else{
            tvAdd.setEnabled(true);
        }
        // Keeps the cursor after the last digit once the text has been replaced.
        et.setSelection(et.getText().toString().length());
    }

    public void setMaxValue(int maxValue){
        if(maxValue > Integer.MAX_VALUE){
            this.maxValue = Integer.MAX_VALUE;
        }else {
            this.maxValue = maxValue;
        }
    }

    public void setMinValue(int minValue){
        if(minValue < 1){
            this.minValue = 1;
        }else{
            this.minValue = minValue;
            et.setText(String.valueOf(this.minValue));
        }
    }

    public void disable(){
        tvSub.setEnabled(false);
        tvAdd.setEnabled(false);
        et.setEnabled(false);
    }

    public void enable(){
        tvSub.setEnabled(true);
        tvAdd.setEnabled(true);
        et.setEnabled(true);
    }

    /**
     * Empty text, non-numeric text and digit strings too large for an int all read as minValue.
     */
    public int getNum(){
        String s = et.getText().toString();
        try {
            return Integer.parseInt(s);
        }catch (Exception e){
            return minValue;
        }

    }

    public String getNumText(){
        return et.getText().toString();
    }

    /**
     * Clamps into range; with bounds 1 and 1000, 0 becomes "1" and 5000 becomes "1000". The
     * setText call then runs afterTextChanged, which notifies the listener.
     */
    public void setNum(int num){
        if(num > maxValue){
            et.setText(String.valueOf(maxValue));
        }else if(num < minValue){
            et.setText(String.valueOf(minValue));
        }else {
            et.setText(String.valueOf(num));
        }
    }

    public interface OnTextChangedListener{
        void onTextChanged(String value);
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener){
        this.onTextChangedListener = onTextChangedListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Detached while it rewrites the text, so its own setText calls do not re-enter this
        // method; it is reattached at the end.
        et.removeTextChangedListener(this);
        int num = getNum();
        // Digits too long to fit in an int are treated as above maxValue.
        boolean overflow = false;
        try {
            Integer.parseInt(getNumText());
        }catch (NumberFormatException e){
            overflow = getNumText().matches("\\d+");
        }
        // For "99999999999", getNum returns minValue, but overflow is true, so the text becomes
        // maxValue.
        if(num > maxValue || overflow){
            et.setText(String.valueOf(maxValue));
        }
        // Catches "0" or a negative number. Empty text skips both checks because getNum returns
        // minValue, so an empty string can reach the listener from here.
        if(num < minValue){
            et.setText(String.valueOf(minValue));
        }
        et.setSelection(getNumText().length());
        if(onTextChangedListener!= null){
            onTextChangedListener.onTextChanged(getNumText());
        }
        et.addTextChangedListener(this);
    }
}
