/*
 * Shows a login page and a register page as fragments in a ViewPager, with a CommonTabLayout above
 * it kept in step both ways. onCreate reads the "return" and "accountId" intent extras and exposes
 * them through getters. initView creates the two fragments and the list that initData then fills,
 * so initView has to run before initData. The activity listens on the default EventBus from
 * onCreate until onDestroy, and a "SUCCEED" string event switches back to the login page.
 */
package com.peldetec.shop;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.peldetec.shop.Adapter.MyPagerAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Fragment.LoginFragment;
import com.peldetec.shop.Fragment.RegisterFragment;
import com.peldetec.shop.Utils.TabEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginAcitivity extends BaseActivity {

    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    private MyPagerAdapter mAdapter;
    /**
     * Filled in initData with one entry per title in mTitles.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<Fragment> fragmentList;
    private LoginFragment loginFragment;
    private RegisterFragment registerFragment;
    public boolean isReturn;
    private String accountId;
    private final String[] mTitles = {
            "登录", "注册"
    };

    @Override
    protected void initView() {
        fragmentList = new ArrayList<>();
        loginFragment = new LoginFragment();
        registerFragment = new RegisterFragment();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy; without it the bus would keep a
        // reference to the destroyed activity.
        EventBus.getDefault().register(this);
        // A missing "return" extra gives false, and a missing "accountId" extra leaves accountId
        // null.
        isReturn = getIntent().getBooleanExtra("return", false);
        accountId=getIntent().getStringExtra("accountId");


    }

    public  String getAccountId(){
        return  accountId;
    }

    public boolean isReturn() {
        return isReturn;
    }


    @Override
    protected void initData() {
        // Adding order sets the page indexes (login 0, register 1), which must match the order of
        // mTitles.
        fragmentList.add(loginFragment);
        fragmentList.add(registerFragment);

        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList);
        vp.setAdapter(mAdapter);
        // A limit of 3 is more than the two pages, so neither fragment's view is torn down when
        // the user switches pages.
        vp.setOffscreenPageLimit(3);


        // Tab i is built from mTitles[i], so tab positions line up with pager positions.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i]));
        }
        tab.setTabData(mTabEntities);


        tab.setIndicatorWidth(30);
        tab.setIndicatorCornerRadius(1.5f);


        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(final int i) {

                // Keeps the tab indicator in step when the user swipes the pager.
                tab.setCurrentTab(i);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tab.setCurrentTab(position);
                // Passing true animates the page change when a tab is tapped.
                vp.setCurrentItem(position, true);

            }

            @Override
            public void onTabReselect(int position) {


            }
        });

        // The activity always opens on the login page, index 0.
        vp.setCurrentItem(0);

    }


    @OnClick({R.id.im_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;

        }
    }

    // 注册成功或账号已注册：回到登录页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        // Any other String posted on the default bus is ignored.
        if (event.equals("SUCCEED")) {
            vp.setCurrentItem(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_acitivity;
    }
}
