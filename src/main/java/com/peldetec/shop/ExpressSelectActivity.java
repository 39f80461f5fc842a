/*
 * Lists the items of one order, named by the "orderId" intent extra, and opens ExpressActivity for
 * the item the user taps. initView sets up the adapter and its click callback, and initData posts
 * the order id to getOrderItem. On success the returned list goes to the adapter and is also kept
 * in list. The callback maps a tapped position back to that item's newOrderItemId.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.peldetec.shop.Adapter.ExpressSelectAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.OrderItem;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Response;

public class ExpressSelectActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;

    private String orderId;
    private ExpressSelectAdapter adapter;
    /**
     * Null until the first reply; it holds the same list the adapter was given, so adapter
     * positions index it directly.
     */
    private List<OrderItem.ListBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recyclerview;
    }

    @Override
    protected void initView() {
        tvTitle.setText("物流信息");
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new ExpressSelectAdapter(getApplicationContext());
        rv.setAdapter(adapter);
        orderId = getIntent().getExtras().getString("orderId");
        adapter.setOnExpressClickListener(position -> {
            // Passes the tapped item's newOrderItemId as the "orderItemId" extra that
            // ExpressActivity reads.
            startActivity(new Intent(ExpressSelectActivity.this, ExpressActivity.class).putExtra("orderItemId", list.get(position).getNewOrderItemId()));
        });
    }

    @Override
    protected void initData() {
        getOrderItem();
    }

    private void getOrderItem() {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        // The body takes the form {"orderId":"<id>"}.
        JSONObject object = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), object.toString());
        GlobalLication.getlication().getApi().getOrderItem(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean<OrderItem>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<OrderItem>> response) {
                adapter.upData(response.body().getData().getList());
                // Stored after the adapter update so that click positions resolve against the rows
                // that are shown.
                list = response.body().getData().getList();
            }
        });
    }
}
