/*
 * Static screen built from activity_agreement. initView only sets the title text, initData does
 * nothing, and the back arrow finishes the activity.
 */
package com.peldetec.shop;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetec.shop.Base.BaseActivity;

/**
 * 用户使用协议
 */
public class AgreementActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView() {
        tvTitle.setText("用户使用协议");
    }

    /**
     * Left empty; this screen fetches no data.
     */
    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
