package com.peldetec.shop.Base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.peldetec.shop.Utils.LoadProgressDialog;

/**
 * Base of every screen: sets getLayoutId() as the content view, binds the ButterKnife fields,
 * then runs initView and initData. Mirrors BaseFragment.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /***
     * 弹出框
     */
    private LoadProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /***
     * 显示加载栏，点击背景不关闭
     */
    public void showDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = LoadProgressDialog.createDialog(this);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    /***
     * 隐藏加载栏
     */
    public void dismissDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
