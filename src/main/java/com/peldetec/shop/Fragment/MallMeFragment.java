/*
 * Shows the shop user's profile page: avatar and nickname, a favourite-shop count, a count in the
 * history label, and a pager of five order lists under a sliding tab bar. onCreateView binds the
 * views and registers on EventBus, initView builds the pages and links tabs and pager both ways,
 * and initData loads the profile. Every onResume refetches the favourite and order counts, and
 * string events on EventBus reload the profile or counts or toggle the base dialog. Replies arrive
 * asynchronously, so each callback checks its views for null, because onDestroyView unbinds them.
 */
package com.peldetec.shop.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Base.BaseFragment;
import com.peldetec.shop.Bean.Fav;
import com.peldetec.shop.Bean.MallOrderCount;
import com.peldetec.shop.Bean.UserInfo;
import com.peldetec.shop.ContactUsActivity;
import com.peldetec.shop.FavActivity;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.MallHistoryActivity;
import com.peldetec.shop.MyInfoActivity;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class MallMeFragment extends BaseFragment {

    /**
     * Shows the number of entries in the favourite-shop list returned by getFav.
     */
    @BindView(R.id.tv_fav)
    TextView tvFavCnt;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    /**
     * Shows the count field returned by getOrderCnt.
     */
    @BindView(R.id.tv_history)
    TextView tvHistoryCnt;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.parent)
    View decorView;
    @BindView(R.id.order_content)
    ViewPager vp;

    /**
     * Kept so onDestroyView can clear the bindings; unbinding a second time throws
     * IllegalStateException.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound against the view the base class returns, so binding has to follow this
        // call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView; EventBus rejects a second register of the
        // same subscriber, so these two calls must stay balanced.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Each count and its label share a destination, so tapping either the number or the caption
     * opens the same screen.
     */
    @OnClick({R.id.iv_service,R.id.tv_fav, R.id.iv_setting, R.id.lb_fav, R.id.lb_history, R.id.tv_history})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fav:
            case R.id.lb_fav:
                startActivity(new Intent(getActivity(), FavActivity.class));
                break;

            case R.id.iv_service:
                startActivity(new Intent(getActivity(), ContactUsActivity.class));
                break;

            case R.id.iv_setting:
                startActivity(new Intent(getActivity(), MyInfoActivity.class));
                break;

            case R.id.tv_history:
            case R.id.lb_history:
                startActivity(new Intent(getContext(), MallHistoryActivity.class));
                break;

            default:
                break;

        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mall_me;
    }

    //顶部tab
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Order must match fragmentList: page i is titled mTitles[i], and getOrderCnt puts badges on
     * tabs 2, 3 and 4 by index.
     */
    private final String[] mTitles = {"全部", "待付款", "待发货", "待收货", "待评价"};
    private MyPagerAdapter mAdapter;
    private OrderAllFragment allFragment; // 全部
    private OrderNotPayFragment notPayFragment; // 待付款
    private OrderNotReceiveFragment receiveFragment; // 待收货
    private OrderNotRemarkFragment remarkFragment; // 待评价
    private OrderNotSendFragment orderNotSendFragment;
    private List<Fragment> fragmentList;


    @Override
    protected void initView() {
        // The add order below fixes each page's position and must stay aligned with mTitles.
        fragmentList = new ArrayList<>(5);
        allFragment = new OrderAllFragment();
        notPayFragment = new OrderNotPayFragment();
        orderNotSendFragment = new OrderNotSendFragment();
        receiveFragment = new OrderNotReceiveFragment();
        remarkFragment = new OrderNotRemarkFragment();

        fragmentList.add(allFragment);
        fragmentList.add(notPayFragment);
        fragmentList.add(orderNotSendFragment);
        fragmentList.add(receiveFragment);
        fragmentList.add(remarkFragment);

        mAdapter = new MyPagerAdapter(getActivity().getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        // Keeps up to three pages alive on each side of the current one; with five pages, standing
        // on page 2 keeps all of 0 to 4, while on page 0 page 4 may be dropped.
        vp.setOffscreenPageLimit(3);

        tab.setIndicatorWidth(30);
        tab.setIndicatorCornerRadius(1.5f);

        // Swiping the pager moves the tab highlight to the same index.
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tab.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Tapping a tab scrolls the pager to that page with animation; reselecting does nothing.
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                tab.setCurrentTab(position);
                vp.setCurrentItem(position, true);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Hands the tab bar the pager and the five labels it should show.
        tab.setViewPager(vp, mTitles);
    }

    @Override
    protected void initData() {
        setUserInfo();
    }


    /**
     * Requests the profile with the stored token; on success loads the avatar with Glide and sets
     * the nickname. If the reply arrives after the view was unbound or the fragment lost its
     * context, it is dropped. Failures are left to DataCallBack.
     */
    private void setUserInfo() {
        GlobalLication.getlication().getApi().getInfo(PrefTool.getString("token")).enqueue(new DataCallBack<BaseBean<UserInfo>>(getContext()) {
            @Override
            protected void succeed(Response<BaseBean<UserInfo>> response) {
                // 初始化用户信息
                if (ivHead == null || tvNickname == null || MallMeFragment.this.getContext() == null) return;
                Glide.with(MallMeFragment.this.getContext()).load(response.body().getData().getUser().getUserHead()).into(ivHead);
                tvNickname.setText(response.body().getData().getUser().getUserName());
            }
        });
    }


    /**
     * Posts the JSON body {"mall":2} with the token and shows the size of the returned
     * favourite-shop list; a failure is only logged, so the old count stays.
     */
    private void getFav() {
        Map<String, Object> params = new HashMap<>();
        params.put("mall", 2);
        JSONObject jsonObject = new JSONObject(params);
        String jsonParams = jsonObject.toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonParams);

        GlobalLication.getlication().getApi().getFav(PrefTool.getString("token"), requestBody).enqueue(new DataCallBack<BaseBean<Fav>>(getContext()) {
            @Override
            protected void succeed(Response<BaseBean<Fav>> response) {
                if (tvFavCnt != null)
                    tvFavCnt.setText(String.valueOf(response.body().getData().getCollectShopList().size()));

            }
            @Override
            public void onFailure(Call<BaseBean<Fav>> call, Throwable t) {
                Log.i("cs", "MallMeFragment getFav failure" + t.getMessage());
            }
        });
    }

    /**
     * Uses the same body as getFav; the reply fills the history label and sets or clears badges on
     * the last three tabs.
     */
    private void getOrderCnt() {
        Map<String, Object> params = new HashMap<>();
        params.put("mall", 2);
        JSONObject jsonObject = new JSONObject(params);
        String jsonParams = jsonObject.toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams);

        GlobalLication.getlication().getApi().getBrowsingHistoryCount(PrefTool.getString("token"), requestBody).enqueue(new DataCallBack<BaseBean<MallOrderCount>>(getContext()) {
            @Override
            protected void succeed(Response<BaseBean<MallOrderCount>> response) {

                if (tvHistoryCnt != null)
                    tvHistoryCnt.setText(String.valueOf(response.body().getData().getCount()));
                // The history text is set before this check, so it still updates when the tab bar
                // is gone.
                if (tab == null) return;
                // Badges show only for positive counts; a count of 0 hides the badge, so one left
                // from an earlier reply clears once the count drops. Example: waitSendCount 3 puts
                // 3 on tab 2, then 0 hides it.
                if (response.body().getData().getWaitSendCount() > 0) {
                    tab.setMsgMargin(2, -2, 10);
                    tab.showMsg(2, response.body().getData().getWaitSendCount());
                } else {
                    tab.hideMsg(2);
                }

                if (response.body().getData().getWaitReceiveCount() > 0) {
                    tab.setMsgMargin(3, -2, 10);
                    tab.showMsg(3, response.body().getData().getWaitReceiveCount());
                } else {
                    tab.hideMsg(3);
                }
                if (response.body().getData().getWaitEvaluateCount() > 0) {
                    tab.setMsgMargin(4, -2, 10);
                    tab.showMsg(4, response.body().getData().getWaitEvaluateCount());
                } else {
                    tab.hideMsg(4);
                }
            }
        });

    }

    /**
     * Serves the pre-built fragments from fragmentList, so getItem returns the same instance for a
     * position every time, and the page count follows the list size.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, which is what the null checks in the network
        // callbacks depend on.
        unbinder.unbind();
        // Stops events after the views are gone, since handlers such as getOrderCnt update views.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so handlers may touch views. Strings that match no case are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {

        switch (event) {
            case "DISMISS":
                dismissDialog();
                break;

            case "ORDER_PROCESSING":
                showDialog();
                break;

            case "UPDATE_USER_INFO":
                setUserInfo();
                break;

            // Each order action that can change a count triggers a refetch of the counts and
            // badges.
            case "ORDER_REFRESH":
            case "ORDER_REMARK":
            case "ORDER_RECEIVE":
            case "ORDER_DELETE":
            case "ORDER_CANCEL":
                getOrderCnt();
                break;
        }
    }

    @Override
    public void onResume() {
        // Refreshes both counts each time the fragment resumes, such as after returning from the
        // favourites screen.
        super.onResume();
        getFav();
        getOrderCnt();
    }


}
