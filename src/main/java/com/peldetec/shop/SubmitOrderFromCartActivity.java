/*
 * Checkout screen for a list of cart lines handed in through the launching Intent. It loads the
 * user's addresses, takes the first one, and asks the server for freight, then shows the product
 * subtotal and grand total. Tapping submit sends the order, and the returned orderInfo drives a
 * payment dialog offering three routes: WeChat, Alipay, or an atoshi payment gated by real-name
 * and pay-password checks. EventBus strings from other screens re-fetch the address or freight,
 * dismiss the loading dialog, or mark a payment as done so the next onResume queries the order
 * status. Alipay runs on a worker thread and reports back through the static MyHandler.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;
import com.xhb.jxnk25.maillineview.MailLineView;
import com.peldetec.shop.Adapter.SubmitFromCartAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.AddressList;
import com.peldetec.shop.Bean.AliPay;
import com.peldetec.shop.Bean.AtoshiPayResult;
import com.peldetec.shop.Bean.Cart;
import com.peldetec.shop.Bean.Empty;
import com.peldetec.shop.Bean.Freight;
import com.peldetec.shop.Bean.OrderNew;
import com.peldetec.shop.Bean.PayResult;
import com.peldetec.shop.Bean.PayStatus;
import com.peldetec.shop.Bean.RealNameBean;
import com.peldetec.shop.Bean.SubmitBean;
import com.peldetec.shop.Bean.TradePsdStatus;
import com.peldetec.shop.Bean.WechatPay;
import com.peldetec.shop.Dialog.PayProductDialog;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.ExchangeRate;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.Utils.WeChatHelper;
import com.peldetec.shop.View.PinDialog;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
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

public class SubmitOrderFromCartActivity extends BaseActivity {
    /**
     * Upper bound, in Editable chars, on the remarks field, enforced by the TextWatcher in
     * setListener.
     */
    private static final int MAX_NUM = 200;
    /**
     * Replaced in initView by the "cartList" extra. Each entry supplies the sku id, sku price
     * string, product id and chosen count used for freight, prices and the order body.
     */
    private List<Cart.ShoppingCartListBean> cartList;
    /**
     * Filled with one SubmitBean per cart line on each submit tap, serialized into the order body,
     * then cleared at the end of submitCartOrder.
     */
    private List<SubmitBean> submitList;
    /**
     * Sent as shoppingCartIdList by concatenating List.toString(). For example, ids 5 and 9 become
     * "[5, 9]", which is a valid JSON array of numbers.
     */
    private List<Integer> cartIdList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mailView)
    MailLineView mailView;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.write)
    TextView write;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.location)
    ImageView location;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    /**
     * Product subtotal plus freight, used only for the total label. The order request sends
     * productPrice instead.
     */
    private double totalPrice;
    private double productPrice;
    /**
     * Zero when the server reports free shipping.
     */
    private double freight;
    private SubmitFromCartAdapter adapter;
    /**
     * Addresses from the last getAddress call. Index 0 is the default, and onActivityResult
     * indexes it with the position the picker returns.
     */
    private List<AddressList.ConsigneeListBean> list;
    /**
     * Zero means no address is known yet, and getFreightAndPrice sends nothing in that case.
     */
    private int consigneeId;
    /**
     * Decides whether submit is allowed and whether tapping the address row opens the picker or
     * the add-address screen.
     */
    private boolean isExistAddress = false;
    /**
     * Null until submitCartOrder succeeds. Every payment method and getPayStatus read the order id
     * from it.
     */
    private OrderNew orderInfo;
    /**
     * Set by the "PAYED" event and never cleared here, so every later onResume calls getPayStatus
     * again.
     */
    private boolean isPayed = false;
    private int position;
    private WeChatHelper helper;
    private SubmitBean submitBean;
    private BigDecimal atoshiBalance;
    /**
     * Created during field initialization on the thread that builds the activity. The no-argument
     * Handler constructor binds to that thread's looper, so Alipay results are handled on the UI
     * thread.
     */
    private MyHandler handler = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_order;
    }

    /**
     * Builds the helpers and empty lists, then swaps in the Intent's cart lists. The adapter gets
     * its data later, in initData.
     */
    @Override
    protected void initView() {
        helper = new WeChatHelper(this);
        adapter = new SubmitFromCartAdapter(this);
        cartList = new ArrayList<>();
        submitList = new ArrayList<>();
        cartIdList = new ArrayList<>();
        tvTitle.setText("提交订单");
        tvTitle.setVisibility(View.VISIBLE);
        // Unchecked cast: the extra must be a Serializable List of these beans, such as an
        // ArrayList.
        cartList = (List<Cart.ShoppingCartListBean>)
                getIntent().getSerializableExtra("cartList");
        cartIdList = (List<Integer>) getIntent().getSerializableExtra("cartIdList");
        setListener();
    }

    private void setListener() {
      // Keeps remarks within MAX_NUM chars, whether they are typed or pasted.
      etRemarks.addTextChangedListener(
              new TextWatcher() {
                  @Override
                  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                  }

                  @Override
                  public void onTextChanged(CharSequence s, int start, int before, int count) {

                  }

                  @Override
                  public void afterTextChanged(Editable s) {
                      // Pasting 250 chars deletes chars 200 to 249. The delete fires
                      // afterTextChanged again with length 200, which fails the test, so the
                      // watcher does not loop.
                      if (s.length()>MAX_NUM){
                          s.delete(MAX_NUM,s.length());
                          ToastUtils.showToast(SubmitOrderFromCartActivity.this,"已达到最大字数限制");
                      }
                  }
              }
      );
    }


    @Override
    protected void initData() {
        // Registered before any request goes out so events from screens opened here reach
        // onMessageEvent. onDestroy unregisters.
        EventBus.getDefault().register(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        adapter.updata(cartList);
        // Starts the chain address → isExist → getFreightAndPrice that fills in the price labels.
        getAddress();
        ExchangeRate.setRate(this);
    }

    /**
     * Posts {consigneeId, productMapList:[{skuId, productId, productNum}]} to the freight API. On
     * success it sets the freight label and recomputes productPrice and totalPrice from the local
     * cart prices.
     */
    private void getFreightAndPrice(final int type) {
        if (consigneeId != 0) {
            // Raw Map so JSONObject can wrap the nested list of maps. JSONObject turns the inner
            // Maps and List into nested JSON.
            Map map = new HashMap();
            map.put("consigneeId", consigneeId);
            List list = new ArrayList();
            Map subMap = new HashMap();
            for (int i = 0; i < cartList.size(); i++) {
                Map map1 = new HashMap();
                map1.put("skuId", cartList.get(i).getSku().getSkuId());
                map1.put("productId", cartList.get(i).getProduct().getProductId());
                map1.put("productNum", cartList.get(i).getProduct().getCustomNumber());
                list.add(map1);
            }
            map.put("productMapList", list);
            JSONObject jsonObject = new JSONObject(map);
            Log.i("Cs", "js " + jsonObject.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
            GlobalLication.getlication().getApi().getFreight(body)
                    .enqueue(new DataCallBack<BaseBean<Freight>>(getApplicationContext()) {
                        @Override
                        protected void succeed(Response<BaseBean<Freight>> response) {
                            // A freight of exactly 0 shows the free-shipping label in the neutral
                            // color. Any other value shows in red with a yen sign.
                            if (response.body().getData().getCalculateFreight() == 0) {
                                tvFreight.setText("包邮");
                                freight = 0;
                                tvFreight.setTextColor(getResources().getColor(R.color.color_333333));
                            } else {
                                tvFreight.setTextColor(getResources().getColor(R.color.color_f93b01));
                                freight = response.body().getData().getCalculateFreight();
                                tvFreight.setText("￥" + String.valueOf(response.body().getData().getCalculateFreight()));
                            }
                            // Reset before summing so repeated calls, after an address change or a
                            // SUBMIT event, do not add onto the previous total.
                            totalPrice = 0;
                            for (int i = 0; i < cartList.size(); i++) {
                                // Price strings are parsed with Double.valueOf, so a non-numeric
                                // price throws NumberFormatException. Example: "12.5" × 2 plus "3"
                                // × 1 gives 28.0.
                                totalPrice = totalPrice + Double.valueOf(cartList.get(i).getSku().getSkuPrice()) * cartList.get(i).getProduct().getCustomNumber();
                            }
                            productPrice = totalPrice;
                            // new BigDecimal(double) holds the exact binary value, and setScale
                            // rounds it half-up to two places. With a freight of 6, the labels
                            // read ￥28.00 and then ￥34.00.
                            tvProductPrice.setText("￥" + new BigDecimal(productPrice).setScale(2, BigDecimal.ROUND_HALF_UP));
                            totalPrice = totalPrice + freight;
                            tvTotal.setText("￥" + new BigDecimal(totalPrice).setScale(2, BigDecimal.ROUND_HALF_UP));

                        }
                    });
        }
    }


    /**
     * Loads the address list with the stored token and hands it to isExist. Also re-run on the
     * "ADDRESS" event.
     */
    private void getAddress() {
        showDialog();
        GlobalLication.getlication().getApi().getAddress(PrefTool.getString("token"))
                .enqueue(new DataCallBack<BaseBean<AddressList>>(this) {
                    @Override
                    protected void succeed(Response<BaseBean<AddressList>> response) {
                        list = response.body().getData().getConsigneeList();
                        isExist();
                    }
                });
    }

    /**
     * With at least one address, it selects the first one, requests freight, and shows the address
     * card. Otherwise it shows the "fill in" prompt and blocks submit. In the empty case
     * consigneeId keeps whatever value it had.
     */
    private void isExist() {
        if (list != null && list.size() > 0) {
            consigneeId = list.get(0).getConsigneeId();
            Log.i("cs", "isExist ");
            // The freight call is asynchronous, so the labels below are filled before its result
            // arrives.
            getFreightAndPrice(1);
            tvName.setText("收件人:  " + list.get(0).getConsigneeName());
            tvPhone.setText("联系电话: " + list.get(0).getConsigneeMobile());
            tvAddress.setText("收货地址: " + list.get(0).getProvince() + list.get(0).getCity() + list.get(0).getArea() + list.get(0).getAddressDetail());
            isExistAddress = true;
            tvPhone.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            tvAddress.setVisibility(View.VISIBLE);
            write.setVisibility(View.GONE);
            mailView.setVisibility(View.VISIBLE);
            location.setVisibility(View.GONE);

        } else {
            tvPhone.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);
            write.setVisibility(View.VISIBLE);
            mailView.setVisibility(View.GONE);
            location.setVisibility(View.VISIBLE);
            isExistAddress = false;

        }
    }

    @OnClick({R.id.iv_back, R.id.address, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.address:
                if (isExistAddress) {
                    // Request code 0 with "select" set. onActivityResult acts only on result code
                    // 1 from this request.
                    startActivityForResult(new Intent(this, MyAddressActivity.class).putExtra("select",true), 0);
                } else {
                    // No result is expected from the add screen. A later "ADDRESS" event reloads
                    // the list through getAddress.
                    startActivity(new Intent(this, AddAddressActivity.class));
                }
                break;
            case R.id.bt_submit:
                // Without an address the order is not built, and the user is only prompted.
                if (!isExistAddress) {
                    ToastUtils.showToast(this, "请填写收货信息");
                } else {
                    showDialog();
                    // One SubmitBean per cart line, in cart order. submitList is expected to be
                    // empty here because submitCartOrder clears it after every send.
                    for (int i = 0; i < cartList.size(); i++) {
                        submitBean = new SubmitBean();
                        submitBean.setProductId(cartList.get(i).getProduct().getProductId());
                        submitBean.setSkuId(cartList.get(i).getSku().getSkuId());
                        submitBean.setProductNum(cartList.get(i).getProduct().getCustomNumber());
                        submitList.add(submitBean);
                    }
                    submitCartOrder();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a pick from the address list started above counts. Other results leave the current
        // address unchanged.
        if (requestCode == 0 && resultCode == 1) {
            // The position is used directly as an index into list, so it must refer to the same
            // ordering as the last getAddress result. A missing extra falls back to the first
            // address.
            position = data.getIntExtra("position", 0);
            consigneeId = list.get(position).getConsigneeId();
            tvName.setText("收件人:  " + list.get(position).getConsigneeName());
            tvPhone.setText("联系电话: " + list.get(position).getConsigneeMobile());
            tvAddress.setText("收货地址: " + list.get(position).getProvince() + list.get(position).getCity() + list.get(position).getArea() + list.get(position).getAddressDetail());
            isExistAddress = true;
            Log.i("cs", "onActivity Result" + consigneeId);
            // Freight depends on the destination, so it is fetched again for the new consigneeId.
            getFreightAndPrice(1);
        }
    }

    /**
     * Builds the order JSON by hand. productMapList comes from Gson, totalPrice is the quoted
     * productPrice (28.0 gives "28.0"), consigneeId is quoted, the cart ids are a bare array, and
     * the remarks are escaped through JSONObject.quote.
     */
    private void submitCartOrder() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"productMapList\":" + new Gson().toJson(submitList) +
                        ",\"totalPrice\":\"" + productPrice + "\",\"consigneeId\":\"" + consigneeId +
                        "\",\"shoppingCartIdList\":" + cartIdList +
                        ",\"remarks\":" + JSONObject.quote(etRemarks.getText().toString().trim()) +
                        " }");
        GlobalLication.getlication().getApi().submitCartOrderNew(PrefTool.getString("token"), body)
                .enqueue(new DataCallBack<BaseBean<OrderNew>>(this) {
                    @Override
                    protected void succeed(Response<BaseBean<OrderNew>> response) {
                        Log.i("订单", new Gson().toJson(response.body()));
                        orderInfo = response.body().getData();
                        // Broadcast for other subscribers. This activity's own onMessageEvent has
                        // no case for it.
                        EventBus.getDefault().post("ADD2CART");
                        // Payment choice dialog with the server's amount rounded to two places,
                        // award, power and discount values. The keyboard shift is off since it has
                        // no input.
                        new XPopup.Builder(SubmitOrderFromCartActivity.this).moveUpToKeyboard(false)
                                .asCustom(
                                        new PayProductDialog(SubmitOrderFromCartActivity.this,
                                                new BigDecimal(orderInfo.getOrderInfo().getTransactionOrder().getOrderAmount()).setScale(2,BigDecimal.ROUND_HALF_UP)
                                                ,String.valueOf(orderInfo.getOrderInfo().getTransactionOrder().getTotalAtoshiAward())
                                                ,String.valueOf(orderInfo.getOrderInfo().getTransactionOrder().getTotalCalculatePower())
                                                ,orderInfo.getOrderInfo().getTransactionOrder().getPayDiscountAtoshi()
                                                ,orderInfo.getOrderInfo().getTransactionOrder().getPayDiscountAtoshiText()
                                                , new PayProductDialog.OnDissmissListener() {
                                                    @Override
                                                    public void payWay(int payWay) {
                                                        // 1 is WeChat, 2 is Alipay, and 3 is the atoshi
                                                        // route, which first checks real-name status. Any
                                                        // other value does nothing.
                                                        switch (payWay) {
                                                            case 1:
                                                                payWechat();
                                                                break;
                                                            case 2:
                                                                payAli();
                                                                break;
                                                            case 3:
                                                                checkRealName();
                                                                break;
                                                        }
                                                    }
                                                }
                                        )
                                ).show();
                        dismissDialog();

                    }

                    // On a network failure only the log and dialog dismissal happen. No pay dialog
                    // is shown and orderInfo is not changed.
                    @Override
                    public void onFailure(Call<BaseBean<OrderNew>> call, Throwable t) {
                        Log.i("cs", "SubmitOrderFromCart failure" + t.getMessage());
                        dismissDialog();
                    }
                });
        // Runs right after enqueue, but the body string was already built, so the in-flight
        // request is unaffected. A second submit starts from an empty list instead of resending
        // old lines.
        submitList.clear();
    }

    /**
     * Queries the server for the outcome of the order in orderInfo and opens the result screen
     * with its award, amount and power. CLEAR_TASK with NEW_TASK empties the back stack, so this
     * checkout screen goes away.
     */
    private void getPayStatus() {
        showDialog();
        Map map = new HashMap();
        map.put("orderId", orderInfo.getOrderInfo().getTransactionOrder().getOrderId());
        // Fixed field sent with every status query from this screen.
        map.put("mall", 2);
        JSONObject jsonObject = new JSONObject(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().payStatus(PrefTool.getString("token"), body)
                .enqueue(new DataCallBack<BaseBean<PayStatus>>(this) {
                    @Override
                    protected void succeed(Response<BaseBean<PayStatus>> response) {
                        startActivity(new Intent(SubmitOrderFromCartActivity.this, PayResultShopActivity.class)
                                .putExtra("number", response.body().getData().getAwardAtoshiNumber())
                                .putExtra("money", response.body().getData().getOrderAmount())
                                .putExtra("power", response.body().getData().getCalculatePower())
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK)
                        );
                    }
                });
    }

    /**
     * Gets a signed order string for orderInfo's order from the server, then starts the Alipay SDK
     * with it.
     */
    private void payAli() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"orderId\":\"" + orderInfo.getOrderInfo().getTransactionOrder().getOrderId()
                        + "\"}");
        GlobalLication.getlication().getApi().aliPay(PrefTool.getString("token"), body)
                .enqueue(new DataCallBack<BaseBean<AliPay>>(this) {
                    @Override
                    protected void succeed(final Response<BaseBean<AliPay>> response) {
                        // payV2 blocks until the user finishes in the Alipay UI, so it cannot run
                        // on the main thread. A new Thread is started for each payment.
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(SubmitOrderFromCartActivity.this);
                                // true lets the SDK show its own loading indicator. The result map
                                // comes back to this worker thread.
                                Map<String, String> result = alipay.payV2(response.body().getData().getData(), true);

                                Message msg = new Message();
                                msg.obj = result;
                                // Hands the result map to MyHandler, which runs on the looper it
                                // was created on.
                                handler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                });
    }

    /**
     * Gate for the atoshi route. Status 3 continues to the pay-password check. Statuses 0/1, 2 and
     * 4 each show a dialog with its own message whose confirm button opens MyInfoActivity. Any
     * other status does nothing.
     */
    private void checkRealName() {
        GlobalLication.getlication().getApi().getRealNameStatus(PrefTool.getString("token"), new Empty())
                .enqueue(new DataCallBack<BaseBean<RealNameBean>>(getApplicationContext()) {
                    @Override
                    protected void succeed(Response<BaseBean<RealNameBean>> response) {
                        switch (response.body().getData().getStatus()) {
                            case 3:
                                //实名认证已通过，检查是否设置了支付密码
                                checkSetPsd();
                                break;
                            case 0:
                            case 1:
                                RxDialogSureCancel mRxDialogSureCancel = new RxDialogSureCancel(SubmitOrderFromCartActivity.this);
                                mRxDialogSureCancel.getSureView().setText("去认证");
                                mRxDialogSureCancel.getContentView().setText("您还未实名认证，无法使用原子链支付");
                                mRxDialogSureCancel.getCancelView().setTextColor(getResources().getColor(R.color.color_f93b01));
                                mRxDialogSureCancel.getSureView()
                                        .setBackground(getDrawable(R.drawable.btn_round_red_solid));
                                mRxDialogSureCancel.getCancelView()
                                        .setBackground(getDrawable(R.drawable.btn_round_red_empty));
                                mRxDialogSureCancel.getCancelView()
                                        .setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mRxDialogSureCancel.dismiss();
                                            }
                                        });
                                // The confirm button only opens the profile screen and leaves this
                                // dialog showing.
                                mRxDialogSureCancel.getSureView()
                                        .setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                startActivity(new Intent
                                                        (SubmitOrderFromCartActivity.this, MyInfoActivity.class));
                                            }
                                        });
                                mRxDialogSureCancel.show();
                                break;
                            case 2:
                                RxDialogSureCancel mRxDialogSureCancel1 = new RxDialogSureCancel(SubmitOrderFromCartActivity.this);
                                mRxDialogSureCancel1.getSureView().setText("去认证");
                                mRxDialogSureCancel1.getContentView().setText("实名认证通过后才可使用原子链支付");
                                mRxDialogSureCancel1.getCancelView().setTextColor(getResources().getColor(R.color.color_f93b01));
                                mRxDialogSureCancel1.getSureView()
                                        .setBackground(getDrawable(R.drawable.btn_round_red_solid));
                                mRxDialogSureCancel1.getCancelView()
                                        .setBackground(getDrawable(R.drawable.btn_round_red_empty));
                                mRxDialogSureCancel1.getCancelView()
                                        .setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mRxDialogSureCancel1.dismiss();
                                            }
                                        });
                                mRxDialogSureCancel1.getSureView()
                                        .setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                startActivity(new Intent
                                                        (SubmitOrderFromCartActivity.this, MyInfoActivity.class));
                                            }
                                        });
                                mRxDialogSureCancel1.show();
                                break;
                            case 4:
                                RxDialogSureCancel mRxDialogSureCancel4 = new RxDialogSureCancel(SubmitOrderFromCartActivity.this);
                                mRxDialogSureCancel4.getSureView().setText("去认证");
                                mRxDialogSureCancel4.getContentView().setText("您的实名认证审核未通过，无法使用原子链支付");
                                mRxDialogSureCancel4.getCancelView().setTextColor(getResources().getColor(R.color.color_f93b01));
                                mRxDialogSureCancel4.getSureView()
                                        .setBackground(getDrawable(R.drawable.btn_round_red_solid));
                                mRxDialogSureCancel4.getCancelView()
                                        .setBackground(getDrawable(R.drawable.btn_round_red_empty));
                                mRxDialogSureCancel4.getCancelView()
                                        .setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                mRxDialogSureCancel4.dismiss();
                                            }
                                        });
                                mRxDialogSureCancel4.getSureView()
                                        .setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                startActivity(new Intent
                                                        (SubmitOrderFromCartActivity.this, MyInfoActivity.class));
                                            }
                                        });
                                mRxDialogSureCancel4.show();
                                break;
                        }
                    }
                });
    }

    /**
     * Second gate for atoshi. If a trade password is set it goes straight to payAtoshi. Otherwise
     * it offers SetPayPsdActivity, and either button closes the dialog.
     */
    private void checkSetPsd() {
        GlobalLication.getlication().getApi().isSetTradePsd(PrefTool.getString("token"), new Empty())
                .enqueue(new DataCallBack<BaseBean<TradePsdStatus>>(getApplicationContext()) {
                    @Override
                    protected void succeed(Response<BaseBean<TradePsdStatus>> response) {
                        if (response.body().getData().isStatus()) {
                            payAtoshi();
                        } else {
                            final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(SubmitOrderFromCartActivity.this);
                            rxDialogSureCancel.getTitleView().setVisibility(View.GONE);
                            rxDialogSureCancel.getContentView().setText("您还未设置支付密码，是否现在设置？");
                            rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(SubmitOrderFromCartActivity.this, SetPayPsdActivity.class));
                                    rxDialogSureCancel.cancel();
                                }
                            });
                            rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    rxDialogSureCancel.cancel();
                                }
                            });
                            rxDialogSureCancel.show();
                        }
                    }
                });
    }

    /**
     * Shows a PIN dialog, with the keyboard shift on for entry. onRight sends orderId and the
     * rounded amount to the atoshi pay API. On success it opens the result screen tagged "atoshi"
     * and finishes this activity.
     */
    private void payAtoshi() {
        new XPopup.Builder(SubmitOrderFromCartActivity.this).moveUpToKeyboard(true)
                .asCustom(new PinDialog(SubmitOrderFromCartActivity.this, new PinDialog.OnResultListner() {
                    @Override
                    public void onRight() {
                        Map map = new HashMap();
                        map.put("orderId", orderInfo.getOrderInfo().getTransactionOrder().getOrderId());
                        // JSONObject writes the BigDecimal through its toString, so 12.3 is sent
                        // as 12.30.
                        map.put("amount", new BigDecimal(orderInfo.getOrderInfo().getTransactionOrder().getOrderAmount()).setScale(2, BigDecimal.ROUND_HALF_UP));
                        JSONObject jsonObject = new JSONObject(map);
                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                        GlobalLication.getlication().getApi().payAtoshi(PrefTool.getString("token"), body)
                                .enqueue(new DataCallBack<BaseBean<AtoshiPayResult>>(getApplicationContext()) {
                                    @Override
                                    protected void succeed(Response<BaseBean<AtoshiPayResult>> response) {

                                        Log.i("cs", "power" + response.body().getData().getTotalCalculatePower());
                                        startActivity(new Intent(SubmitOrderFromCartActivity.this, PayResultShopActivity.class)
                                                .putExtra("number", response.body().getData().getTotalAtoshiAward())
                                                .putExtra("money", response.body().getData().getOrderAmount())
                                                .putExtra("power", response.body().getData().getTotalCalculatePower())
                                                .putExtra("payDiscountAtoshi",orderInfo.getOrderInfo().getTransactionOrder().getPayDiscountAtoshi())
                                                .putExtra("pay_way","atoshi")
                                        );
                                        // Unlike getPayStatus, no clear-task flags are used, so
                                        // only this screen is removed from the stack.
                                        finish();
                                    }
                                });
                    }

                    @Override
                    public void onError() {
                        ToastUtils.showToast(getApplicationContext(), "密码输入错误");
                    }
                })).show();
    }

    /**
     * Gets WeChat pay parameters for orderInfo's order and sends a pay request only if WeChat is
     * installed and its version supports payment. Otherwise it shows a toast.
     */
    private void payWechat() {
        RequestBody body = RequestBody.create
                (MediaType.parse("application/json; charset=utf-8"),
                        "{\"orderId\":\"" + orderInfo.getOrderInfo().getTransactionOrder().getOrderId()
                                + "\"}");
        GlobalLication.getlication().getApi().wechatPay(PrefTool.getString("token"), body)
                .enqueue(new DataCallBack<BaseBean<WechatPay>>(this) {
                    @Override
                    protected void succeed(final Response<BaseBean<WechatPay>> response) {
                        if (helper.isWXAppInstalled()) {
                            //支持微信支付
                            if (helper.isPaySupported()) {
                                helper.sendReq(helper.createPayReq(response.body().getData()));

                            } else {
                                ToastUtils.showToast(SubmitOrderFromCartActivity.this, "您的微信版本不支持支付");
                            }
                        } else {
                            ToastUtils.showToast(SubmitOrderFromCartActivity.this, "您还未安装微信");
                        }
                    }
                });
    }

    /**
     * When returning from an external payment app, a PAYED event received meanwhile has set
     * isPayed, and the order status is queried before the screen resumes.
     */
    @Override
    protected void onResume() {
        if (isPayed) {
            getPayStatus();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the UI calls below are safe to run directly. Unknown
     * strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {
        switch (event) {
            case "PAYED":
                isPayed = true;
                break;
            case "SUBMIT":
                Log.i("cs", "submit ");
                // Recomputes freight and totals for the current consigneeId. It sends nothing
                // while consigneeId is 0.
                getFreightAndPrice(2);
                break;
            case "ADDRESS":
                getAddress();
                break;
            case "DISMISS":
                dismissDialog();
                break;
        }
    }

    /**
     * Static so it holds no implicit reference to the activity. The WeakReference lets a pending
     * Alipay message arrive after the activity is gone without keeping it alive.
     */
    private static class MyHandler extends Handler {
        final WeakReference<SubmitOrderFromCartActivity> outerClass;

        public MyHandler(SubmitOrderFromCartActivity activity) {
            outerClass = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult(((Map<String, String>) msg.obj));
            // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            SubmitOrderFromCartActivity activity = outerClass.get();
            // A collected activity or any status other than 9000 is dropped here with no message
            // to the user.
            if (activity != null && resultStatus.equals("9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                activity.getPayStatus();

            }
        }
    }
}
