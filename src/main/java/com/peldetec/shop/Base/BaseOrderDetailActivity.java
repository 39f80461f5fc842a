/*
 * Shows one order's details. initView reads the order id from the launching Intent and sets up the
 * product list, then initData requests the order from the server and fills the consignee, product,
 * price, freight, discount and time rows from the reply. Subclasses supply the header setup and
 * handleOrders, which receives the loaded order. receiveOrder and deleteOrder send an order id to
 * the server and report progress and outcome as EventBus string events.
 */
package com.peldetec.shop.Base;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.peldetec.shop.Adapter.OrderCommodityV2Adapter;
import com.peldetec.shop.Bean.OrderDetail;
import com.peldetec.shop.CommodityActivity;
import com.peldetec.shop.GlobalLication;
import com.peldetec.shop.R;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.DateUtils;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 订单详情页面
 */
public abstract class BaseOrderDetailActivity extends BaseActivity {

    /*收货人地址*/
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /*包含商品*/
    @BindView(R.id.tv_cnt)
    TextView tvCnt;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.recycler)
    RecyclerView rv;

    /*商品原价*/
    @BindView(R.id.tv_total_price2)
    TextView tvTotalPrice2;
    /*优惠*/
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    /*运费*/
    @BindView(R.id.tv_freight)
    TextView tvFreight;

    /*订单编号*/
    @BindView(R.id.tv_no)
    TextView tvOrderId;
    @BindView(R.id.tv_commit_time)
    TextView tvCommitTime;
    @BindView(R.id.tv_pay_time)
    public TextView tvPayTime;
    @BindView(R.id.tv_deliver_time)
    public TextView tvDeliverTime;
    @BindView(R.id.tv_deal_time)
    public TextView tvDealTime;

    /*付款方式*/
    @BindView(R.id.tv_pay_way)
    public TextView tvPayWay;

    /*实付金额*/
    @BindView(R.id.tv_real_pay)
    public TextView tvRealPay;

    /*总价*/
    @BindView(R.id.tv_total_price)
    public TextView tvTotalPrice;

    /*总价和商品数量*/
    @BindView(R.id.tv_total_cnt)
    public TextView tvTotalCnt;
    @BindView(R.id.lb_sum)
    public TextView tvSum;

    /*header */
    @BindView(R.id.fl_header)
    View viewHeader;

    /*底部逻辑处理区*/
    @BindView(R.id.btn_left)
    public Button btnLeft;
    @BindView(R.id.btn_right)
    public Button btnRight;

    /*动态展示的信息组*/
    @BindView(R.id.grp_deliver_time)
    public Group grpDeliverTime;
    @BindView(R.id.grp_deal_time)
    public Group grpDealTime;
    @BindView(R.id.grp_pay_time)
    public Group grpPayTime;
    @BindView(R.id.grp_pay_way)
    public Group grpPayWay;
    @BindView(R.id.grp_real_pay)
    public Group grpRealPay;
    @BindView(R.id.grp_order_price)
    public Group grpOrderPrice;

    /*底部操作栏*/
    @BindView(R.id.btm_bar)
    public ConstraintLayout clBtmBar;

    /**
     * Read from the "orderId" Intent extra in initView and sent as the only key of the detail
     * request.
     */
    private String orderId;

    private OrderCommodityV2Adapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_order_detail;
    }

    @Override
    protected void initView() {

        initHeaderView(viewHeader);
        // The activity must be started with an "orderId" string extra; it is read here, before
        // initData sends the request that needs it.
        orderId = getIntent().getExtras().getString("orderId");
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new OrderCommodityV2Adapter(getApplicationContext());
        rv.setAdapter(adapter);
        // Tapping a product opens CommodityActivity with that product's id passed as the "id"
        // extra.
        adapter.setOpenProductListener(id ->
                startActivity(new Intent(this, CommodityActivity.class).
                        putExtra("id", id)));
    }


    @Override
    protected void initData() {
        // The views are filled later, when the asynchronous response arrives, not during this
        // call.
        getOrderDetail();
    }

    /**
     * 初始化顶部View
     */
    protected abstract void initHeaderView(View view);

    /**
     * 获取订单详情
     */
    private void getOrderDetail() {

        // Builds a one-key JSON body of the form {"orderId": id} and posts it with the stored
        // "token" preference.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        JSONObject json = new JSONObject(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json.toString());
        GlobalLication.getlication().getApi()
                .getOrderDetail(PrefTool.getString("token"), body)
                .enqueue(new DataCallBack<BaseBean<OrderDetail>>(getApplicationContext()) {
                    @Override
                    protected void succeed(Response<BaseBean<OrderDetail>> response) {
                        // Runs only for a successful reply; every value shown comes from the order
                        // object inside the response data.
                        OrderDetail.OrderBean bean = response.body().getData().getOrder();
                        tvName.setText(bean.getConsigneeName());
                        tvPhone.setText(bean.getConsigneeMobile());
                        tvAddress.setText(bean.getConsigneeAddress());
                        tvOrderId.setText(bean.getOrderId());
                        tvCommitTime.setText(DateUtils.formatDate(bean.getOrderTime()));
                        // The count is the size of the item list, so a list of 3 entries shows
                        // 共3件商品.
                        tvCnt.setText("共" + bean.getOrderItemList().size() + "件商品");
                        tvOrderPrice.setText("合计：￥" + bean.getOrderAmount());
                        adapter.updata(bean.getOrderItemList());
                        // handleOrders runs after the address, time, count and product list are
                        // set but before the price, freight and discount rows below.
                        handleOrders(bean);
                        tvTotalPrice2.setText("￥" + bean.getOrderAmount());
                        // A freight of "0" or null shows 包邮; any other value, for example "8",
                        // shows ￥8.
                        if ("0".equals(bean.getFreightMount()) || bean.getFreightMount() == null) {
                            tvFreight.setText("包邮");
                        } else {
                            tvFreight.setText("￥" + bean.getFreightMount());
                        }
                        // A non-zero discount, for example 5, shows -￥5; zero shows the plain text
                        // 0.
                        if (bean.getDiscountAmount() != 0) {
                            tvDiscount.setText("-￥" + bean.getDiscountAmount());
                        } else {
                            tvDiscount.setText("0");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<OrderDetail>> call, Throwable t) {
                        // Failures are only logged; the views keep whatever the layout shows by
                        // default.
                        Logger.i("BaseOrderDetail Failure" + t.getMessage());
                    }
                });
    }

    /**
     * Receives the loaded order from the detail callback so a subclass can fill the parts that
     * depend on the order.
     */
    protected abstract void handleOrders(OrderDetail.OrderBean bean);

    /**
     * 确认收货
     */
    protected void receiveOrder(String id) {
        // ORDER_PROCESSING is posted before the request; the reply then posts exactly one of
        // ORDER_RECEIVE or DISMISS.
        EventBus.getDefault().post("ORDER_PROCESSING");
        // Same one-key body as the detail request, built here as a string with the id placed
        // inside quotes.
        String str = "{\"orderId\":\"" + id + "\"}";
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
        GlobalLication.getlication().getApi().receiveOrder(
                PrefTool.getString("token"), body
        ).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // Success needs both HTTP 200 and a body code of 100; any other status, body code
                // or a transport failure posts DISMISS.
                if (response.code() == 200) {
                    if (response.body().getCode() == 100) {
                        EventBus.getDefault().post("ORDER_RECEIVE");
                    } else {
                        EventBus.getDefault().post("DISMISS");
                    }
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
     * 删除订单
     */
    protected void deleteOrder(String id) {
        // Same event pattern as receiveOrder: "ORDER_PROCESSING" first, then exactly one of
        // "ORDER_DELETE" or "DISMISS".
        EventBus.getDefault().post("ORDER_PROCESSING");
        String str = "{\"orderId\":\"" + id + "\"}";
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);
        GlobalLication.getlication().getApi().deleteOrder(
                PrefTool.getString("token"), body
        ).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                if (response.code() == 200) {
                    // On success a toast is shown and ORDER_DELETE is posted before finish()
                    // closes this screen.
                    if (response.body().getCode() == 100) {
                        ToastUtils.showToast(getApplicationContext(), "删除订单成功");
                        EventBus.getDefault().post("ORDER_DELETE");
                        finish();
                    } else {
                        EventBus.getDefault().post("DISMISS");
                    }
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

}
