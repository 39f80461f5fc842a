/*
 * Shows a screen with no data loading whose only action, the bt_sure button bound in onCreate,
 * closes the activity.
 */
package com.peldetec.shop;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldetec.shop.Base.BaseActivity;

public class ExtractFinishedActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_extract_finished;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.bt_sure)
    public void onViewClicked() {
        finish();
    }
}
