/*
 * Shows a paged, pull-to-refresh list of orders and runs cancel, delete and receive actions on
 * single orders, while subclasses supply the status filter and the row drawing. getOrders fetches
 * pages into the shared list. Every reload clears that list and resets page to 1 first, so
 * updateOrder receives all rows loaded so far. Order actions and reloads are coordinated through
 * String events on the default EventBus: an action posts ORDER_PROCESSING, then either a result
 * event that triggers a reload, or DISMISS. The fragment registers for events in initData and
 * unregisters in onDestroyView, and requestSeq drops responses overtaken by a newer fetch.
 */
package com.peldetec.shop.Base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.peldetec.shop.Bean.OrderListNew;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;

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
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subclasses return the status filter from getOrderType and draw rows in updateOrder; this base
 * class owns paging, the bound views and the event handling.
 */
public abstract class BaseOrderFragment extends BaseFragment {

    /**
     * Set in onCreateView and used in onDestroyView to clear the bound views, so onDestroyView
     * relies on onCreateView having run.
     */
    Unbinder unbinder;

    /**
     * 1-based page index for the next fetch. It goes back to 1 on every reload.
     */
    private int page = 1;

    /**
     * Total page count from the last successful response. It stays 0 until one arrives, so a
     * load-more before that compares 1 < 0 and shows the no-more-data toast.
     */
    private int maxPage;

    /**
     * Number of the latest getOrders request. Responses to older requests are ignored.
     */
    private int requestSeq;
    /**
     * Holds every page fetched since the last reset; created in initView and passed by reference
     * to updateOrder.
     */
    protected List<OrderListNew.OrderInfoListBean.ListBean> list;
    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.tv_none)
    public TextView tvNone;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills recycler, refresh and tvNone from the inflated view; these fields are null before
        // this call and again after unbind.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the recycler null check in the fetch callback uses to spot
        // a response that arrives after the view is gone.
        unbinder.unbind();
        // Pairs with the register call in initData; once unregistered, bus events no longer reach
        // onMessageEvent.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_refresh_recyclerview;
    }

    @Override
    protected void initView() {
        // Creates the shared list that getOrders, both refresh listeners and onResume read and
        // clear.
        list = new ArrayList<>();
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void initData() {
        // Installs the refresh header and the two listeners that either reset page or advance it.
        setRefresh();
        showDialog();
        // From here on, onMessageEvent receives String events posted anywhere on the default bus,
        // including the ones this class posts itself.
        EventBus.getDefault().register(this);
    }

    /**
     * Requests the current page and appends the result to list. Callers set page first: 1 after
     * clearing the list for a reload, or one higher for load-more.
     */
    private void getOrders() {
        Map<String, Object> params = new HashMap<>();
        // A type of 0 or below puts no orderStatus key in the request; for example, getOrderType 2
        // sends orderStatus 2.
        if (getOrderType() > 0) {
            params.put("orderStatus", getOrderType());
        }
        // The number is taken before enqueueing so each callback can compare it later. For
        // example, pull-to-refresh gets 1 and an onResume reload right after gets 2; when response
        // 1 arrives it sees 1 != 2 and returns, so the list is not filled twice.
        final int seq = ++requestSeq;
        params.put("page", page);
        // pageSize and mall are sent as fixed values; maxPage from the response counts pages of
        // this size.
        params.put("pageSize", 10);
        params.put("mall", 2);
        JSONObject jsonObject = new JSONObject(params);
        // Serialises the map with org.json, for example {"page":1,"pageSize":10,"mall":2}, plus
        // orderStatus when set; key order follows the HashMap.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Sends the stored token with the body; the result is handled in succeed and onFailure
        // below.
        GlobalLication.getlication().getApi().getOrderNew(PrefTool.getString("token"), requestBody).enqueue(new DataCallBack<BaseBean<OrderListNew>>(getActivity()) {
            @Override
            protected void succeed(Response<BaseBean<OrderListNew>> response) {
                // The pager may have destroyed this page's view while the request was out.
                if (recycler == null) return;
                // Drops a response when a newer getOrders call has been made since, such as a
                // refresh started while a load-more was still running.
                if (seq != requestSeq) return;
                if (response.body().getData().getOrderInfoList() != null) {
                    // Appends rather than replaces, so page 2 lands after page 1's rows; only the
                    // callers empty the list, and only before a page-1 fetch.
                    list.addAll(response.body().getData().getOrderInfoList().getList());
                    // Size is checked after appending, so an empty page 2 still shows earlier
                    // rows; tvNone appears only when no rows were loaded at all.
                    if (list.size() == 0) {
                        recycler.setVisibility(View.GONE);
                        tvNone.setVisibility(View.VISIBLE);
                    } else {
                        recycler.setVisibility(View.VISIBLE);
                        tvNone.setVisibility(View.GONE);
                        // Called on each successful page with the same list object, which now
                        // holds every page so far.
                        updateOrder(list);
                    }
                    // Updated on every successful page, so a change in the page count takes effect
                    // on the next load-more.
                    maxPage = response.body().getData().getOrderInfoList().getPages();
                    refresh.finishLoadMore();
                    refresh.finishRefresh();
                    // Posted on every successful page; this class's own onMessageEvent has no case
                    // for it, so it does nothing here.
                    EventBus.getDefault().post("ORDER_REFRESH");
                } else {
                    recycler.setVisibility(View.GONE);
                    tvNone.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<BaseBean<OrderListNew>> call, Throwable t) {
                super.onFailure(call, t);
                // Rolls back a failed load-more so the next attempt asks for the same page; for
                // example, page 3 failing sets page back to 2. A failed page 1, or a request
                // already superseded, leaves page alone.
                if (seq == requestSeq && page > 1) page--;
            }
        });
    }

    /**
     * Cancels one order and reports only through bus events: ORDER_CANCEL on success, which makes
     * each registered instance of this class reload, and DISMISS otherwise.
     */
    protected void cancelOrder(String orderId) {
        EventBus.getDefault().post("ORDER_PROCESSING");
        // The body is the id in a one-key JSON object; for example, orderId 42 gives
        // {"orderId":"42"}.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"orderId\":\"" + orderId + "\"}");
        GlobalLication.getlication().getApi().cancelOrder(PrefTool.getString("token"), requestBody).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // Success needs both HTTP 200 and body code 100; a 200 with any other code is
                // treated like a failure and posts DISMISS.
                if (response.code() == 200) {
                    if (response.body().getCode() == 100) {
                        EventBus.getDefault().post("ORDER_CANCEL");
                    } else
                        EventBus.getDefault().post("DISMISS");
                } else {
                    EventBus.getDefault().post("DISMISS");
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                EventBus.getDefault().post("DISMISS");
            }
        });
    }

    /**
     * Same flow as cancelOrder against the delete endpoint, ending in ORDER_DELETE or DISMISS.
     */
    protected void deleteOrder(String orderId) {
        EventBus.getDefault().post("ORDER_PROCESSING");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"orderId\":\"" + orderId + "\"}");
        GlobalLication.getlication().getApi().deleteOrder(PrefTool.getString("token"), requestBody).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.code() == 200) {
                    if (response.body().getCode() == 100) {
                        EventBus.getDefault().post("ORDER_DELETE");
                    } else EventBus.getDefault().post("DISMISS");
                } else {
                    EventBus.getDefault().post("DISMISS");
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                EventBus.getDefault().post("DISMISS");
            }
        });
    }

    /**
     * Same flow for marking an order received, ending in ORDER_RECEIVE or DISMISS.
     */
    protected void receiveOrder(String orderId) {
        EventBus.getDefault().post("ORDER_PROCESSING");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"orderId\":\"" + orderId + "\"}");

        GlobalLication.getlication().getApi().receiveOrder(PrefTool.getString("token"), requestBody).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.code() == 200) {
                    if (response.body().getCode() == 100) {
                        EventBus.getDefault().post("ORDER_RECEIVE");
                    } else
                        EventBus.getDefault().post("DISMISS");
                } else {
                    EventBus.getDefault().post("DISMISS");
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                EventBus.getDefault().post("DISMISS");
            }
        });
    }

    /**
     * Pull-to-refresh restarts at page 1 with an empty list; load-more advances page only while it
     * is below maxPage.
     */
    private void setRefresh() {
        refresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        refresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            list.clear();
            getOrders();
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            // With maxPage 3, page 2 moves to 3 and fetches. At page 3 it shows the toast and
            // stops the load-more animation itself, since no request will finish it.
            if (page < maxPage) {
                page++;
                getOrders();
            } else {
                ToastUtils.showToast(getActivity(), "没有更多数据了");
                refresh.finishLoadMore();
            }
        });
    }

    /**
     * Runs on the main thread whatever thread posted, because it touches views and the loading
     * dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        // Any other string, including ORDER_REFRESH, matches no case and does nothing.
        switch (message) {
            case "ORDER_CANCEL":
            case "ORDER_RECEIVE":
            case "ORDER_REMARK":
            case "ORDER_SUBMIT":
            case "ORDER_DELETE":
                // Every action success, plus ORDER_REMARK and ORDER_SUBMIT, which this class never
                // posts, triggers a full reload from page 1.
                page = 1;
                list.clear();
                getOrders();
                break;
            case "ORDER_PROCESSING":
                // Posted at the start of each order action, so the dialog shows while the request
                // runs.
                showDialog();
                break;
            case "DISMISS":
                // Hides the dialog and stops any refresh or load-more animation still running.
                dismissDialog();
                refresh.finishLoadMore();
                refresh.finishRefresh();
                break;

        }
    }

    @Override
    public void onResume() {
        // Each resume reloads from page 1, dropping rows that earlier load-mores added.
        page = 1;
        list.clear();
        getOrders();
        super.onResume();
    }

    /**
     * Gets the accumulated list each time a page arrives while at least one row has been loaded
     * overall.
     */
    protected abstract void updateOrder(List<OrderListNew.OrderInfoListBean.ListBean> list);

    /**
     * Sent as orderStatus; a value of 0 or below fetches without that filter.
     */
    protected abstract int getOrderType();

}
