/*
 * Shows the same two-tab wish list as VowActivity, hosted as a fragment: a public tab ("链上") and
 * the user's own, with pull-to-refresh, load-more and a scroll-to-top button. initView selects the
 * public tab and hides the back arrow, and initData loads the first public page. A tab switch or
 * refresh bumps tabSeq, resets page and list, and calls getPublicVow or getMyVow. Those post a
 * paged JSON request and append results to list unless tabSeq has moved on, then refresh the
 * adapter, maxPage and the highlighted count. A "DISMISS" EventBus string closes the loading
 * dialog shown on tab switches.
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
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Base.BaseFragment;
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

public class VowFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private VowAdapter adapter;
    private boolean isPublic;
    private List<PublicVow.PageInfoBean.ListBean> list;
    private int page = 1;
    private int maxPage;
    /**
     * Bumped on each tab switch and refresh, so a response for the list shown before is ignored.
     */
    private int tabSeq;
    @BindView(R.id.rb_chain)
    RadioButton rbChain;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private SpannableStringBuilder style;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_top)
    ImageView ivTop;
    @BindView(R.id.scroll)
    NestedScrollView scrollView;

    @Override
    protected void initView() {
        tvTitle.setText("链上鉴证");
        // Hidden because the iv_back case in onViewClicked does nothing here.
        ivBack.setVisibility(View.GONE);
        adapter = new VowAdapter(getContext());
        // Runs before setListener attaches the checked-change listener, so no request is sent;
        // initData makes the first call.
        rbChain.setChecked(true);
        isPublic = true;
        list = new ArrayList<>();
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
        style = new SpannableStringBuilder();
        // Paired with unregister in onDestroyView, so registration follows the view's lifetime,
        // not the fragment's.
        EventBus.getDefault().register(this);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Compares the previous offset with 1800, so the button shows or hides one scroll
                // event after the mark is crossed.
                if (oldScrollY <=1800){
                    ivTop.setVisibility(View.GONE);
                }else {
                    ivTop.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        setRefresh();
        getPublicVow();
        setListener();
    }

    // Highlights the count between "愿" and "条"
    private SpannableStringBuilder setstyle(String str) {
        // For "我的许愿3条", "愿" is at index 3 and "条" at 5, so the span covers index 4, the "3".
        int indexBegin = str.indexOf("愿") + 1;
        int indexEnd = str.indexOf("条");
        style.append(str);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_f9c54a));
        style.setSpan(colorSpan, indexBegin, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    private void setListener() {
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (buttonView == rbChain && isChecked) {
                    // Bumped before list.clear() so that a response to the old tab's request is
                    // ignored when it arrives.
                    tabSeq++;
                    isPublic = true;
                    page = 1;
                    list.clear();
                    getPublicVow();
                    // The dialog remains until onMessageEvent receives "DISMISS".
                    showDialog();
                } else if (buttonView == rbMine && isChecked) {
                    tabSeq++;
                    isPublic = false;
                    page = 1;
                    list.clear();
                    getMyVow();
                    showDialog();
                }
            }
        };
        rbMine.setOnCheckedChangeListener(listener);
        rbChain.setOnCheckedChangeListener(listener);
    }

    private void getPublicVow() {
        // The sequence captured at send time; succeed and onFailure compare it with tabSeq to spot
        // a stale reply.
        final int seq = tabSeq;
        // Page 1 gives {"page":"1","pageSize":"10"}, with both values as JSON strings.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"page\":" + "\"" + page + "\"" + "," + "\"pageSize\":" + "\"" + 10 + "\"" + "}");
        GlobalLication.getlication().getApi().publicVow(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean<PublicVow>>(getContext()) {
            @Override
            protected void succeed(Response<BaseBean<PublicVow>> response) {
                if (seq != tabSeq) {
                    return;
                }
                list.addAll(response.body().getData().getPageInfo().getList());
                adapter.updata(list);
                // Each success overwrites maxPage, which gates the next load-more.
                maxPage = response.body().getData().getPageInfo().getPages();
                refresh.finishLoadMore();
                refresh.finishRefresh();
                style.clear();
                // style.clear() first, because setstyle appends to the shared builder.
                tvNumber.setText(setstyle("已有链上许愿" + response.body().getData().getWishCount() + "条"));
            }

            @Override
            public void onFailure(Call<BaseBean<PublicVow>> call, Throwable t) {
                super.onFailure(call, t);
                // Reverses the load-more increment so a retry asks for the same page; page 1 is
                // kept, and a stale failure leaves page alone.
                if (seq == tabSeq && page > 1) page--;
                refresh.finishLoadMore();
            }
        });


    }

    private void getMyVow() {
        final int seq = tabSeq;
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"page\":" + "\"" + page + "\"" + "," + "\"pageSize\":" + "\"" + 10 + "\"" + "}");
        GlobalLication.getlication().getApi().myVow(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean<PublicVow>>(getContext()) {
            @Override
            protected void succeed(Response<BaseBean<PublicVow>> response) {
                if (seq != tabSeq) {
                    return;
                }
                list.addAll(response.body().getData().getPageInfo().getList());
                adapter.updata(list);
                maxPage = response.body().getData().getPageInfo().getPages();
                refresh.finishLoadMore();
                refresh.finishRefresh();
                style.clear();
                // Counts loaded items, not a server total: three loaded pages of 10 show
                // "我的许愿30条".
                tvNumber.setText(setstyle("我的许愿" + list.size() + "条"));

            }

            @Override
            public void onFailure(Call<BaseBean<PublicVow>> call, Throwable t) {
                super.onFailure(call, t);
                if (seq == tabSeq && page > 1) page--;
                refresh.finishLoadMore();
            }
        });

    }


    private void setRefresh() {
        refresh.setRefreshHeader(new ClassicsHeader(getContext()));
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                list.clear();
                // Invalidates any request still pending for the cleared list.
                tabSeq++;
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
                // maxPage is 0 before the first success, so load-more then shows the toast and
                // closes the footer.
                if (page < maxPage) {
                    page++;
                    if (isPublic) {
                        getPublicVow();
                    } else {
                        getMyVow();
                    }
                } else {
                    ToastUtils.showToast(getContext(), "没有更多数据了");
                    refresh.finishLoadMore();
                }

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered here to match registration in initView, which runs each time the view is
        // built.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String s) {
        switch (s) {
            case "DISMISS":
                dismissDialog();
                break;
        }
    }



    @OnClick({R.id.tv_vow, R.id.tv_love, R.id.tv_marriage, R.id.iv_back, R.id.rb_chain, R.id.rb_mine, R.id.btn_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // No action; the back arrow is hidden in initView.
            case R.id.iv_back:

                break;
            case R.id.tv_vow:
                startActivity(new Intent(getActivity(), WishActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_love:
                startActivity(new Intent(getActivity(), WishActivity.class).putExtra("type", 2));
                break;
            case R.id.tv_marriage:
                startActivity(new Intent(getActivity(), WishActivity.class).putExtra("type", 3));
                break;
            case R.id.btn_top:
                scrollView.fullScroll(View.FOCUS_UP);
                break;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        // The fragment inflates the same layout as VowActivity, so both bind the same view ids.
        return R.layout.fragment_vow;
    }


}
