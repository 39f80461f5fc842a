/*
 * Confirmation screen shown after verification. initData sets the TickView as checked after a 100
 * ms delay and then disables it. Back and OK both post two string events on the default EventBus,
 * then finish.
 */
package com.peldetec.shop;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chengang.library.TickView;
import com.peldetec.shop.Base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public class RealNameSucceedActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tick_view_accent)
    TickView tickView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        tvTitle.setText("认证结果");
    }

    @Override
    protected void initData() {
        // The runnable runs 100 ms later on the looper of the thread that called initData; it
        // holds the activity until it runs.
        new Handler().postDelayed(() -> {
            tickView.setChecked(true);
            // Disabling stops later taps on the view from reaching its click handling.
            tickView.setEnabled(false);
        }, 100);
    }

    @OnClick({R.id.iv_back, R.id.btn_ok})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.btn_ok:
                // Both strings are posted, so subscribers listening for either one are told; the
                // posts happen before finish().
                EventBus.getDefault().post("REAL_NAME_SUCCEED");
                EventBus.getDefault().post("REAL_NAME_SUCCESS");
                finish();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_succeed;
    }
}
