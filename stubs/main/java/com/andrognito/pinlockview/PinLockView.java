// Stand-in for PinLockView, in the modified form the app calls (not served): a 4-row number pad
// (1-9, 0 and 删除). A digit is added while the PIN is shorter than the PIN length and reported by
// onPinChange, then onComplete once full; 删除 drops the last digit and reports onDel (and onEmpty at 0).
package com.andrognito.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.LinearLayout;

public class PinLockView extends LinearLayout {

    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};

    private String pin = "";
    private int pinLength = 4;
    private PinLockListener listener;

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 3; col++) {
                String key = KEYS[row * 3 + col];
                Button button = new Button(context);
                button.setText(key);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                button.setVisibility(key.isEmpty() ? INVISIBLE : VISIBLE);
                button.setOnClickListener(v -> press(key));
                line.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void press(String key) {
        if ("删除".equals(key)) {
            if (pin.isEmpty()) return;
            pin = pin.substring(0, pin.length() - 1);
            listener.onDel(pin);
            if (pin.isEmpty()) listener.onEmpty();
        } else if (pin.length() < pinLength) {
            pin += key;
            listener.onPinChange(pin.length(), pin);
            if (pin.length() == pinLength) listener.onComplete(pin);
        }
    }

    public void setPinLockListener(PinLockListener listener) {
        this.listener = listener;
    }

    public int getPinLength() {
        return pinLength;
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
    }

    public void resetPinLockView() {
        pin = "";
    }
}
