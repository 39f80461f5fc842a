/*
 * Shows the user's exchange orders as a paged list filtered by five status tabs, with
 * pull-to-refresh and load-more. getRecord posts the current state and page, appends the returned
 * rows to the shared list and hands the list to the adapter. Tab selection, refresh and the
 * "EXCHANGE" event reset page to 1 and clear the list before they fetch; load-more advances page
 * while it is below maxPage. listGeneration rises on each page-1 request so that replies from an
 * earlier reset are ignored. initData relies on the adapter and list that initView creates.
 */
package com.peldetec.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peldetec.shop.Adapter.ExchangeOrderAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.ExchangeOrderList;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class ExchangeOrderListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tb_title)
    TabLayout tbTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_none)
    TextView tvNone;
    private ExchangeOrderAdapter adapter;
    /**
     * One-based page number that the next request will ask for.
     */
    private int page = 1;
    /**
     * Total page count from the latest reply; until the first reply it is 0, so load-more only
     * shows the no-more-data toast.
     */
    private int maxPage;
    /**
     * Raised on each page-1 request; each callback compares its captured value to this. Example:
     * tab 0 sends page 1 with generation 1, the user picks tab 2 and generation becomes 2, then
     * tab 0's late reply sees 1 != 2 and is dropped.
     */
    private int listGeneration;
    /**
     * Sent as recordStatus; always equals the selected tab's index, 0 to 4.
     */
    private int state = 0;
    private String[] titles = {"待转币", "待确认", "待发币", "已完成", "已取消"};
    /**
     * Rows gathered across pages; it is cleared before every page-1 request so results from
     * different tabs never mix.
     */
    private List<ExchangeOrderList.ListBeanX.ListBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_order_list;
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的订单");
        tvTitle.setVisibility(View.VISIBLE);
        adapter = new ExchangeOrderAdapter(this);
        list = new ArrayList<>();
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        setTab();
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // First load, for tab 0 on page 1.
        getRecord();
        setRefresh();
    }

    private void getRecord() {
        // Built by string joining; state and page are ints, so no escaping is needed. Example:
        // state 2, page 3 gives {"recordStatus":"2","page":3,"pageSize":10}, with the status as a
        // string and the page as a number.
        String json = "{\"recordStatus\":\"" + state + "\"," +
                "\"page\":" + page + "," +
                "\"pageSize\":10}";
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Load-more pages keep the current generation, so their replies still count after a reset.
        if (page == 1) listGeneration++;
        final int generation = listGeneration;
        GlobalLication.getlication().getApi().getExchangeList(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean<ExchangeOrderList>>(this) {
            @Override
            protected void succeed(Response<BaseBean<ExchangeOrderList>> response) {
                if (generation != listGeneration) return;
                // Appends rather than replaces, because load-more pages add to the rows already
                // shown.
                list.addAll(response.body().getData().getList().getList());
                // Tested after appending, so the empty view appears only when no page so far had
                // rows.
                if (list.size() == 0){
                    recycler.setVisibility(View.GONE);
                    tvNone.setVisibility(View.VISIBLE);
                }else {
                    recycler.setVisibility(View.VISIBLE);
                    tvNone.setVisibility(View.GONE);
                    adapter.updata(list);

                }
                // Refreshed on every reply, so the page count follows the selected tab.
                maxPage = response.body().getData().getList().getPages();
                // Both are finished because the request may have come from either gesture.
                refresh.finishLoadMore();
                refresh.finishRefresh();
            }

            @Override
            public void onFailure(Call<BaseBean<ExchangeOrderList>> call, Throwable t) {
                super.onFailure(call, t);
                // Undoes the load-more increment so the next load-more asks for the same page
                // again; page 1 is never decremented, and neither is a page from a superseded
                // generation.
                if (generation == listGeneration && page > 1) page--;
            }
        });
    }

    private void setTab() {
        // Tabs are added in title order, so a tab's position matches the recordStatus it sends.
        for (int i = 0; i < titles.length; i++) {
            tbTitle.addTab(tbTitle.newTab());
            tbTitle.getTabAt(i).setText(titles[i]);
        }
        tbTitle.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                state = tab.getPosition();
                page = 1;
                showDialog();
                list.clear();
                getRecord();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setRefresh() {
        refresh.setRefreshHeader(new ClassicsHeader(this));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                list.clear();
                getRecord();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With more pages, the reply's finishLoadMore stops the animation; otherwise no
                // request is sent, so it is stopped here.
                if (page < maxPage) {
                    page ++;
                    getRecord();
                    return;

                }
                ToastUtils.showToast(ExchangeOrderListActivity.this, "没有更多数据了");
                refresh.finishLoadMore();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects iv_back to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Delivered on the main thread because both branches touch views; other event strings are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event){
        switch (event){
            case "DISMISS":
                dismissDialog();
                refresh.finishLoadMore();
                refresh.finishRefresh();
                break;
            // Reloads the current tab from its first page.
            case "EXCHANGE":
                page = 1;
                showDialog();
                list.clear();
                getRecord();
                break;
        }
    }
}
