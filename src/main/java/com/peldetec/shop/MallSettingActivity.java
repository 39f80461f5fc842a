/*
 * Settings screen titled 设置. Its address row opens MyAddressActivity with the extra select set to
 * false, and its back button closes the screen.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetec.shop.Base.BaseActivity;

/**
 * 設置
 */
public class MallSettingActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_setting;
    }

    @Override
    protected void initView() {
        tvTitle.setText("设置");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.rl_myaddress,R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_myaddress:
                // Passes select as false; what that changes is decided inside MyAddressActivity.
                startActivity(new Intent(MallSettingActivity.this,MyAddressActivity.class).putExtra("select",false));
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
