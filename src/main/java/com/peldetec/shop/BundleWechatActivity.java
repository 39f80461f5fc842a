/*
 * Reuses the parent's screen logic and swaps only the layout, the title and the bind call, which
 * sends the trimmed entry as wechatId.
 */
package com.peldetec.shop;

import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Utils.PrefTool;

import retrofit2.Call;

/**
 * Binds the 微信 payee account for RMB withdrawal, as BundleAliActivity does.
 */
public class BundleWechatActivity extends BundleAliActivity {

    @Override
    protected int getLayoutId() {
        // This layout must still hold tv_title, et_account, iv_back and bt_submit, which the
        // parent binds.
        return R.layout.activity_bundle_wechat;
    }

    @Override
    protected void initView() {
        tvTitle.setText("绑定微信");
    }

    @Override
    protected Call<BaseBean> bind(String account) {
        return GlobalLication.getlication().getApi().bundleWechat(PrefTool.getString("token"), body("wechatId", account));
    }
}
