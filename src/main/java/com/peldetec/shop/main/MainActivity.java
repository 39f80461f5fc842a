/*
 * Shows one of five pages in the fl_content container, picked first by the "page" extra and later
 * by the tab row. Each pick builds a fresh fragment that replaces the one shown.
 */
package com.peldetec.shop.main;

import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Fragment.ExchangeFragment;
import com.peldetec.shop.Fragment.FragmentMsgAll;
import com.peldetec.shop.Fragment.FragmentMsgPersonal;
import com.peldetec.shop.Fragment.FragmentMsgSystem;
import com.peldetec.shop.Fragment.VowFragment;
import com.peldetec.shop.R;

/**
 * Hub for the wallet and community pages, chosen by the "page" extra and the tab row:
 * 0 兑换 (ExchangeFragment), 1 消息 (FragmentMsgAll), 2 链上鉴证 (VowFragment),
 * 3 个人消息 (FragmentMsgPersonal), 4 系统消息 (FragmentMsgSystem).
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Without the extra, the exchange page (index 0) appears.
        showPage(getIntent().getIntExtra("page", 0));
    }

    private void showPage(int page) {
        // Every index other than 1 to 4 falls to the default, so page 0 and an unexpected 7 both
        // show ExchangeFragment.
        Fragment fragment;
        switch (page) {
            case 1:
                fragment = new FragmentMsgAll();
                break;
            case 2:
                fragment = new VowFragment();
                break;
            case 3:
                fragment = new FragmentMsgPersonal();
                break;
            case 4:
                fragment = new FragmentMsgSystem();
                break;
            default:
                fragment = new ExchangeFragment();
                break;
        }
        // replace drops the current fragment and its state, even when the same tab is tapped
        // again. commit runs later on the main thread, and the FragmentManager throws if it is
        // called after the state was saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
    }

    @OnClick({R.id.tab_exchange, R.id.tab_message, R.id.tab_vow, R.id.tab_personal, R.id.tab_system})
    public void onViewClicked(View view) {
        // Tab order matches the page indices 0 to 4.
        switch (view.getId()) {
            case R.id.tab_exchange:
                showPage(0);
                break;
            case R.id.tab_message:
                showPage(1);
                break;
            case R.id.tab_vow:
                showPage(2);
                break;
            case R.id.tab_personal:
                showPage(3);
                break;
            case R.id.tab_system:
                showPage(4);
                break;
        }
    }
}
