/*
 * Gives fragments a shared setup order: onCreateView inflates the layout the subclass names, binds
 * its annotated views with ButterKnife, then calls initView and initData in that order, so both
 * run with views already bound. onDestroyView releases those bindings. The class also keeps at
 * most one loading dialog referenced at a time.
 */
package com.peldetec.shop.Base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.peldetec.shop.Utils.LoadProgressDialog;

public abstract class BaseFragment extends Fragment {
    /**
     * Set in onCreateView and used in onDestroyView to release the bindings made for this view.
     */
    private Unbinder mUnbinder;
    /***
     * 弹出框
     */
    private LoadProgressDialog mProgressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewLayoutID(), container, false);

        mUnbinder = ButterKnife.bind(this, view);

        initView();

        initData();

        return view;
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initView();

    protected abstract void initData();
    /**
     * 返回事件处理
     *
     * @return 是否消费了事件
     */
    public boolean onKeyBackPressed() {
        // By default the back event is reported as not consumed; a subclass returns true to handle
        // it itself.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    /***
     * 显示加载栏，默认点击背景不关闭
     */
    public void showDialog() {
        showDialog(false);
    }

    /***
     * 显示加载栏
     * @param isClickable 是否可以点击取消
     */
    public void showDialog(boolean isClickable) {

        // An earlier dialog is dismissed before a new one replaces it, so repeated calls leave
        // only the newest dialog showing and referenced.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = LoadProgressDialog.createDialog(getActivity());
        mProgressDialog.setCancelable(isClickable);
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
