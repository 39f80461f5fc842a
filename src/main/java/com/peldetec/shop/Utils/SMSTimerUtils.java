package com.peldetec.shop.Utils;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Countdown on the "get code" button: disabled and showing the seconds left, then enabled again.
 */
public class SMSTimerUtils extends CountDownTimer {
    private final Button button;

    public SMSTimerUtils(Button button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新获取");
    }
}
