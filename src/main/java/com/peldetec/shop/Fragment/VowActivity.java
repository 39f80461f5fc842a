/*
 * Shows a paged list of wishes in two tabs, public ("链上") and the user's own, with
 * pull-to-refresh, load-more and a scroll-to-top button. initView sets up the views and selects
 * the public tab, and initData loads the first public page. A tab switch or refresh resets page,
 * list and listVersion, then calls getPublicVow or getMyVow. Those post a JSON page request,
 * append the returned items to list and pass it to the adapter. They also update maxPage and a
 * highlighted count line. The loading dialog opened on a tab switch is closed by a "DISMISS"
 * string event from EventBus.
 */
package com.peldetec.shop.Fragment;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.peldetec.shop.Adapter.VowAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.PublicVow;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.WishActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class VowActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private VowAdapter adapter;
    /**
     * Chooses which endpoint refresh and load-more call: true for publicVow, false for myVow.
     */
    private boolean isPublic;
    /**
     * Holds every page loaded so far for the current tab; the adapter is handed the whole list
     * after each page arrives.
     */
    private List<PublicVow.PageInfoBean.ListBean> list;
    /**
     * Page number of the last request, starting at 1; load-more raises it and a failed load-more
     * lowers it again.
     */
    private int page = 1;
    /**
     * Page count from the last successful response; it stays 0 until then, so a load-more before
     * the first success only shows the "no more data" toast.
     */
    private int maxPage;
    // Bumped whenever list is cleared, so responses to requests sent before that are dropped.
    private int listVersion;
    @BindView(R.id.rb_chain)
    RadioButton rbChain;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * A single builder reused for the count text; each success handler clears it before setstyle
     * appends to it.
     */
    private SpannableStringBuilder style;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_top)
    ImageView ivTop;
    @BindView(R.id.scroll)
    NestedScrollView scrollView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vow;
    }

    @Override
    protected void initView() {
        tvTitle.setText("链上鉴证");
        adapter = new VowAdapter(getApplicationContext());
        // Checking the button here runs before setListener attaches the checked-change listener,
        // so it sends no request; initData does the first load.
        rbChain.setChecked(true);
        isPublic = true;
        list = new ArrayList<>();
        recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recycler.setAdapter(adapter);
        style = new SpannableStringBuilder();
        // Registration lets onMessageEvent receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Tests the previous offset, not the new one, so the button changes state one
                // scroll event after the 1800 mark is crossed.
                if (oldScrollY <= 1800) {
                    ivTop.setVisibility(View.GONE);
                } else {
                    ivTop.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The refresh and load-more listeners are set before the first request, and the tab
        // listener after it, so the initial load happens once.
        setRefresh();
        getPublicVow();
        setListener();
    }

    // Highlights the count between "愿" and "条"
    private SpannableStringBuilder setstyle(String str) {
        // For "已有链上许愿12条", "愿" is at index 5 and "条" at 8, so the span covers indices 6–7, the
        // "12".
        int indexBegin = str.indexOf("愿") + 1;
        int indexEnd = str.indexOf("条");
        // Appends rather than replaces, so without the callers' style.clear() every update would
        // add another copy of the text.
        style.append(str);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_f9c54a));
        style.setSpan(colorSpan, indexBegin, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    private void setListener() {
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The one listener is shared by both radio buttons; the callback for the button
                // being unchecked fails both tests, so one tab switch sends one request.
                if (buttonView == rbChain && isChecked) {
                    isPublic = true;
                    page = 1;
                    list.clear();
                    // Bumped right after clearing so that any response still in flight for the old
                    // list is discarded in succeed.
                    listVersion++;
                    getPublicVow();
                    // The dialog stays up until a "DISMISS" event reaches onMessageEvent.
                    showDialog();
                } else if (buttonView == rbMine && isChecked) {
                    isPublic = false;
                    page = 1;
                    list.clear();
                    listVersion++;
                    getMyVow();
                    showDialog();
                }
            }
        };
        rbMine.setOnCheckedChangeListener(listener);
        rbChain.setOnCheckedChangeListener(listener);
    }

    private void getPublicVow() {
        // With page 2 the body is {"page":"2","pageSize":"10"}; both numbers are sent as JSON
        // strings.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"page\":" + "\"" + page + "\"" + "," + "\"pageSize\":" + "\"" + 10 + "\"" + "}");
        // Captures the version current when the request is sent, for comparison when the callback
        // runs.
        final int version = listVersion;
        GlobalLication.getlication().getApi().publicVow(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean<PublicVow>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<PublicVow>> response) {
                // A tab switch or refresh since sending has changed listVersion, so this page
                // belongs to a cleared list and is dropped.
                if (version != listVersion) {
                    return;
                }
                list.addAll(response.body().getData().getPageInfo().getList());
                adapter.updata(list);
                // maxPage is refreshed on every success, so the load-more limit follows the
                // server's latest page count.
                maxPage = response.body().getData().getPageInfo().getPages();
                refresh.finishLoadMore();
                refresh.finishRefresh();
                style.clear();
                // Shows the server's total wish count rather than the number of loaded items.
                tvNumber.setText(setstyle("已有链上许愿" + response.body().getData().getWishCount() + "条"));
            }

            @Override
            public void onFailure(Call<BaseBean<PublicVow>> call, Throwable t) {
                super.onFailure(call, t);
                // Undoes load-more's increment so the next load-more asks for the same page again;
                // page 1 is never lowered, and a stale failure leaves the new page untouched.
                if (version == listVersion && page > 1) page--;
                refresh.finishLoadMore();
            }
        });


    }

    private void getMyVow() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"page\":" + "\"" + page + "\"" + "," + "\"pageSize\":" + "\"" + 10 + "\"" + "}");
        final int version = listVersion;
        GlobalLication.getlication().getApi().myVow(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean<PublicVow>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<PublicVow>> response) {
                if (version != listVersion) {
                    return;
                }
                list.addAll(response.body().getData().getPageInfo().getList());
                adapter.updata(list);
                maxPage = response.body().getData().getPageInfo().getPages();
                refresh.finishLoadMore();
                refresh.finishRefresh();
                style.clear();
                // Uses the number of items loaded so far; after two full pages of 10 it reads
                // "我的许愿20条".
                tvNumber.setText(setstyle("我的许愿" + list.size() + "条"));

            }

            @Override
            public void onFailure(Call<BaseBean<PublicVow>> call, Throwable t) {
                super.onFailure(call, t);
                if (version == listVersion && page > 1) page--;
                refresh.finishLoadMore();
            }
        });

    }


    private void setRefresh() {
        refresh.setRefreshHeader(new ClassicsHeader(getApplicationContext()));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starts over at page 1 with an empty list; the version bump drops any older
                // response still in flight.
                page = 1;
                list.clear();
                listVersion++;
                if (isPublic) {
                    getPublicVow();
                } else {
                    getMyVow();
                }
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With maxPage 3 and page 3, no request is sent: the toast shows and the footer is
                // closed directly.
                if (page < maxPage) {
                    page++;
                    if (isPublic) {
                        getPublicVow();
                    } else {
                        getMyVow();
                    }
                } else {
                    ToastUtils.showToast(getApplicationContext(), "没有更多数据了");
                    refresh.finishLoadMore();
                }

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String s) {
        // Only the "DISMISS" string acts; any other string posted on the bus is ignored.
        switch (s) {
            case "DISMISS":
                dismissDialog();
                break;
        }
    }


    /**
     * rb_chain and rb_mine have no case below; tab changes are handled by the checked-change
     * listener from setListener.
     */
    @OnClick({R.id.tv_vow, R.id.tv_love, R.id.tv_marriage, R.id.iv_back, R.id.rb_chain, R.id.rb_mine, R.id.btn_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();

                break;
            case R.id.tv_vow:
                // The three entries open WishActivity and differ only in the "type" extra: 1, 2 or
                // 3.
                startActivity(new Intent(this, WishActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_love:
                startActivity(new Intent(this, WishActivity.class).putExtra("type", 2));
                break;
            case R.id.tv_marriage:
                startActivity(new Intent(this, WishActivity.class).putExtra("type", 3));
                break;
            case R.id.btn_top:
                // Jumps the scroll view to its top, which the scroll listener then follows by
                // hiding this button.
                scrollView.fullScroll(View.FOCUS_UP);
                break;
        }
    }
}
