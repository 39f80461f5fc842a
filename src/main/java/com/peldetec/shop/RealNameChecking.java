/*
 * A static screen shown while identity verification is pending: it sets the title, loads no data,
 * and the back arrow closes it.
 */
package com.peldetec.shop;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetec.shop.Base.BaseActivity;

/**
 * 实名认证审核中
 */
public class RealNameChecking extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_checking;
    }

    @Override
    protected void initView() {
        tvTitle.setText("身份认证");
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
