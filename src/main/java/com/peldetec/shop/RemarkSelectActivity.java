/*
 * Lists the items of one order, whose id comes from the starting intent, so that each can be
 * reviewed or reviewed again. The list is fetched in onResume rather than initData, so it loads on
 * first show and again whenever the user comes back from writing a review. Tapping a row opens the
 * writing screen with the whole item list and the tapped position.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.peldetec.shop.Adapter.RemarkSelectAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.OrderItem;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;

import java.io.Serializable;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * 选择订单中的商品进行评价或追评
 */
public class RemarkSelectActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    private String orderId;
    private RemarkSelectAdapter adapter;
    private List<OrderItem.ListBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remark_select;
    }

    /**
     * orderId is read once here and reused by every refresh in onResume.
     */
    @Override
    protected void initView() {
        tvTitle.setText("评价商品");
        orderId = getIntent().getStringExtra("orderId");
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RemarkSelectAdapter(this);
        rv.setAdapter(adapter);
        // RemarkWriteActivity 按 position 取 orderItem 列表中的商品
        adapter.setOnRemarkClickListener((position, isAdditional) ->
                startActivity(new Intent(this, RemarkWriteActivity.class)
                        .putExtra("orderItem", (Serializable) list)
                        .putExtra("position", position)));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 评价后回到这里刷新评价状态
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), "{\"orderId\":\"" + orderId + "\"}");
        // The request body is JSON built by concatenating orderId into a one-field object, for
        // example {'orderId':'123'} with double quotes.
        GlobalLication.getlication().getApi().getOrderItem(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean<OrderItem>>(this) {
            @Override
            protected void succeed(Response<BaseBean<OrderItem>> response) {
                // The row listener reads this field at tap time, so it forwards the most recently
                // fetched list.
                list = response.body().getData().getList();
                adapter.upData(list);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
