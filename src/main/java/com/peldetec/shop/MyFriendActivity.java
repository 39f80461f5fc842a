/*
 * Shows the user's invited friends on two pager pages, real-name and not-real-name, with a search
 * panel above them. initData builds both page fragments, wires the page listener, registers for
 * EventBus and requests the member data. The member callback fills the counters and calls
 * classify, which splits the invitees into two lists exposed through the getters and then posts
 * CLASSIFY. search filters the list of the checked tab on a worker thread and returns its result
 * through a SEARCH_FINISH event that onMessageEvent handles on the main thread, where DISMISS and
 * SHOW also close the dialog and re-show the pager.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldetec.shop.Adapter.PagerAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.Empty;
import com.peldetec.shop.Bean.InviteMe;
import com.peldetec.shop.Bean.Member;
import com.peldetec.shop.Fragment.FriendNotRealNameFragment;
import com.peldetec.shop.Fragment.FriendRealNameFragment;
import com.peldetec.shop.Fragment.SearchFriendFragment;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.View.SearchViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class MyFriendActivity extends BaseActivity {


    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.tv_increase)
    TextView tvIncrease;
    @BindView(R.id.rb_real_name)
    RadioButton rbRealName;
    @BindView(R.id.rb_not_real_name)
    RadioButton rbNotRealName;
    @BindView(R.id.content)
    ViewPager vpContent;
    @BindView(R.id.search_view_container)
    SearchViewLayout searchViewLayout;

    /**
     * Pages in pager order: index 0 is the real-name fragment and index 1 the not-real-name one;
     * onPageSelected, onViewClicked and the intent tag all rely on this order.
     */
    private List<Fragment> fragmentList;
    FriendRealNameFragment realNameFragment;
    FriendNotRealNameFragment notRealNameFragment;
    SearchFriendFragment searchFriendFragment;

    /**
     * Server invitee list as received; classify reads it only up to memberSize, the server's
     * direct-invitee count, not up to its own length.
     */
    private List<Member.DirectInviteeListBean> memberList;
    /**
     * Filled only by classify, which appends without clearing, so each call adds to what is
     * already here.
     */
    private List<Member.DirectInviteeListBean> realNameList;
    private List<Member.DirectInviteeListBean> notRealNameList;
    private int memberSize;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_friend;
    }

    @Override
    protected void initView() {
        Toolbar toolbar= findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The search fragment is the expanded content of the search layout; onMessageEvent pushes
        // search results into it through updateDatas.
        searchFriendFragment=new SearchFriendFragment();
        searchViewLayout.setExpandedContentSupportFragment(this, searchFriendFragment);
        searchViewLayout.handleToolbarAnimation(toolbar);
        searchViewLayout.setHint("输入姓名或账号以搜索实名好友");
        ColorDrawable transparentDrawable =new ColorDrawable(ContextCompat.getColor(this, R.color.white));
        ColorDrawable semiTransparentDrawable =new ColorDrawable(ContextCompat.getColor(this, R.color.white));
        searchViewLayout.setTransitionDrawables(transparentDrawable, semiTransparentDrawable);

          searchViewLayout.setOnToggleAnimationListener(new SearchViewLayout.OnToggleAnimationListener() {
            @Override
            public void onStart(boolean opening) {
                // Opening hides the pager so the expanded search content shows alone; closing
                // posts SHOW, which onMessageEvent turns into showing the pager again 300 ms
                // later.
                if (opening) {
                    vpContent.setVisibility(View.GONE);
                }else {
                    EventBus.getDefault().post("SHOW");
                }
            }

            @Override
            public void onFinish(boolean openin) {

            }
        });

    }

    @Override
    protected void initData() {
        // Index order here fixes the page order used everywhere else.
        fragmentList = new ArrayList<>(2);
        realNameFragment = new FriendRealNameFragment();
        notRealNameFragment = new FriendNotRealNameFragment();
        fragmentList.add(realNameFragment);
        fragmentList.add(notRealNameFragment);
        vpContent.setAdapter(new PagerAdapter(getSupportFragmentManager(), fragmentList));
        setListener();
        // Registered before any request is sent so string events posted afterwards reach
        // onMessageEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Created before getMember so classify has lists to append to when the response arrives.
        realNameList=new ArrayList<>();
        notRealNameList=new ArrayList<>();
        getMember();
        // The launching intent is expected to carry extras; tag 1 opens on the not-real-name page,
        // while 0 or a missing tag stays on page 0.
        Bundle bundle=getIntent().getExtras();
        int tag=bundle.getInt("tag",0);
        if (tag==1){
            vpContent.setCurrentItem(1, true);
        }
    }


    private void setListener() {
        // A limit of 2 keeps both pages alive, so swiping does not recreate either fragment.
        vpContent.setOffscreenPageLimit(2);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the radio buttons and hint in step with the visible page, because search
                // decides which list to filter from rbRealName.
                if (i == 0) {
                    rbNotRealName.setChecked(false);
                    rbRealName.setChecked(true);
                    searchViewLayout.setHint("输入姓名或账号以搜索实名好友");
                } else {
                    rbNotRealName.setChecked(true);
                    rbRealName.setChecked(false);
                    searchViewLayout.setHint("输入账号以搜索未实名好友");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Sent on every initData; the success body is ignored and a failure is only logged.
        refreshCache();
    }

    private void refreshCache(){
        GlobalLication.getlication().getApi().refreshData(PrefTool.getString("token")).enqueue(new DataCallBack<BaseBean<Empty>>(this) {
            @Override
            protected void succeed(Response<BaseBean<Empty>> response) {

            }

            @Override
            public void onFailure(Call<BaseBean<Empty>> call, Throwable t) {
                Log.i("cs","refresh failure");
            }
        });
    }

    private void getMember(){
        // A progress dialog is shown before the request; onMessageEvent dismisses it when a
        // DISMISS event arrives.
        showDialog();
        GlobalLication.getlication().getApi().getMember(PrefTool.getString("token"),new Empty()).enqueue(new DataCallBack<BaseBean<Member>>(this) {
            @Override
            protected void succeed(Response<BaseBean<Member>> response) {
                tvMember.setText(response.body().getData().getTotalTeamNumber());
                tvIncrease.setText(response.body().getData().getTodayNewJoin());
                memberList=response.body().getData().getDirectInviteeList();
                // Parsed with Integer.valueOf, so a non-numeric count throws here; the value
                // becomes the loop bound in classify.
                memberSize=Integer.valueOf(response.body().getData().getDirectNumber());
             classify();
            }

            @Override
            public void onFailure(Call<BaseBean<Member>> call, Throwable t) {
                ToastUtils.showToast(getApplicationContext(),"获取好友失败，请检查您的网络");
                Log.i("cs","MyFriendActivity getMember failure"+t.getMessage());
            }
        });
    }

    public void classify(){
        // Example: three invitees where only the second is real-name give realNameList one entry
        // and notRealNameList two, and the buttons get "(1位)" and "(2位)" added to their labels.
        for (int i=0;i<memberSize;i++){
            if (memberList.get(i).isRealName()){
                realNameList.add(memberList.get(i));
            }else {
                notRealNameList.add(memberList.get(i));
            }
        }
        // append adds to the current label text rather than replacing it.
        rbRealName.append("("+realNameList.size()+"位)");
        rbNotRealName.append("("+notRealNameList.size()+"位)");
        EventBus.getDefault().post("CLASSIFY");
        // The search listener is installed only after the lists are built, so no search can run
        // before member data has arrived.
        searchViewLayout.setSearchListener(new SearchViewLayout.SearchListener() {
            @Override
            public void onFinished(String searchText) {
                search(searchText);
            }
        });

    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Member.DirectInviteeListBean> getRealNameList() {
        return realNameList;
    }

    public List<Member.DirectInviteeListBean> getNotRealNameList() {
        return notRealNameList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handler; the views must already be inflated when
        // this runs or the required lookups fail.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.im_back, R.id.rb_not_real_name, R.id.rb_real_name, R.id.tv_invite_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.im_back:
                finish();
                break;
            case R.id.rb_real_name:
                // Changing the page fires onPageSelected, which updates both buttons and the hint.
                vpContent.setCurrentItem(0, true);
                break;
            case R.id.rb_not_real_name:
                vpContent.setCurrentItem(1, true);
                break;
            case R.id.tv_invite_me:
                whoInvitesMe();
                break;
        }
    }

    private void whoInvitesMe(){
        showDialog();
        Log.i("cs","who invites me");
        GlobalLication.getlication().getApi().whoInviteMe(PrefTool.getString("token"),new Empty()).enqueue(new DataCallBack<BaseBean<InviteMe>>(this) {
            @Override
            protected void succeed(Response<BaseBean<InviteMe>> response) {
            // Any exception while reading the inviter data, such as a null inviter, is reported
            // with the "no inviter" toast instead of opening the screen.
            try {
                Intent intent=new Intent(MyFriendActivity.this,WhoInvitesMeActivity.class);
                intent.putExtra("head",response.body().getData().getInviter().getUserHead());
                intent.putExtra("nickname",response.body().getData().getInviter().getUserName());
              // The name extra is the real name for a verified inviter and falls back to the user
              // name otherwise.
              if (response.body().getData().getInviter().isRealName()){
                  intent.putExtra("name",response.body().getData().getInviter().getRealName());
              }else {
                  intent.putExtra("name",response.body().getData().getInviter().getUserName());
              }
                intent.putExtra("wechat",response.body().getData().getInviter().getWechatId());
                intent.putExtra("phone",response.body().getData().getInviter().getUserMobile());
                intent.putExtra("id",response.body().getData().getInviter().getUserId());
                startActivity(intent);
            }catch (Exception e){
                ToastUtils.showToast(getApplicationContext(),"没有邀请你的人哦");
            }
            }

            @Override
            public void onFailure(Call<BaseBean<InviteMe>> call, Throwable t) {
                Log.i("cs","MyFriendActivity whoInvitesMe failure"+t.getMessage());
            }
        });
    }

    /**
     * Written by the search worker thread and read on the main thread when SEARCH_FINISH arrives;
     * each search replaces only the list of the checked tab.
     */
    ArrayList<Member.DirectInviteeListBean> searchReal;
    ArrayList<Member.DirectInviteeListBean> searchNotReal;
    public void search(final String text){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Real-name friends match on a substring of real name or mobile, not-real-name
                // friends on mobile only; for example, text "138" matches every mobile containing
                // 138.
                if (rbRealName.isChecked()){
                    searchReal=new ArrayList<>();
                    for (int i=0;i<realNameList.size();i++){
                        if (realNameList.get(i).getRealName().contains(text)||realNameList.get(i).getUserMobile().contains(text)){
                            searchReal.add(realNameList.get(i));
                        }

                    }

                }else {
                    searchNotReal=new ArrayList<>();
                    for (int i=0;i<notRealNameList.size();i++){
                        if (notRealNameList.get(i).getUserMobile().contains(text)){
                            searchNotReal.add(notRealNameList.get(i));
                        }
                    }
                }
                // Posted from the worker thread; the MAIN thread mode of onMessageEvent delivers
                // it on the UI thread.
                EventBus.getDefault().post("SEARCH_FINISH");

            }
        }).start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        switch (event){
            case "DISMISS":
                dismissDialog();
                break;
            case "SEARCH_FINISH":

                // The checked tab chooses both the result list and the type passed to the
                // fragment: 0 for real-name, 1 for not-real-name.
                if (rbRealName.isChecked()){
                    searchFriendFragment.updateDatas(0,searchReal);
                }else {
                    searchFriendFragment.updateDatas(1,searchNotReal);
                }
                break;
            case "SHOW":
                // Waits 300 ms before showing the pager again after the search panel starts
                // closing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        vpContent.setVisibility(View.VISIBLE);
                    }
                },300);

                break;
        }
    }
}
