/*
 * Runs the checkout for one product. It loads the user's addresses and takes the first as the
 * default, asks the server for freight, and computes the goods subtotal and the total. It then
 * submits the order and offers three ways to pay. The product and its SKU arrive as intent extras
 * and sit in two one-item parallel lists. The shared fields set the order of calls: freight needs
 * a non-zero consigneeId, submitting needs isExistAddress, and every payment needs the orderInfo
 * saved by a successful submission. Alipay runs on a worker thread and reports back through a
 * weak-reference Handler, WeChat completion comes through an EventBus PAYED flag checked in
 * onResume, and the chain payment passes real-name, trade-password and PIN checks first.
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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;
import com.xhb.jxnk25.maillineview.MailLineView;
import com.peldetec.shop.Adapter.SubmitAdapterNew;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.AddressList;
import com.peldetec.shop.Bean.AliPay;
import com.peldetec.shop.Bean.AtoshiPayResult;
import com.peldetec.shop.Bean.Empty;
import com.peldetec.shop.Bean.Freight;
import com.peldetec.shop.Bean.OrderNew;
import com.peldetec.shop.Bean.PayResult;
import com.peldetec.shop.Bean.PayStatus;
import com.peldetec.shop.Bean.Product;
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

public class SubmitOrderActivityNew extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Shows the single product with its chosen SKU; initData fills it once through updata.
     */
    private SubmitAdapterNew adapter;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.mailView)
    MailLineView mailLineView;
    @BindView(R.id.write)
    TextView write;
    @BindView(R.id.scroll)
    NestedScrollView scrollView;

    /**
     * Consignee addresses from the last getAddress call. onActivityResult indexes into this list
     * with the position returned by the address picker, so it must be loaded before an address can
     * be picked.
     */
    private List<AddressList.ConsigneeListBean> list;
    /**
     * Index into list of the address last chosen in the picker.
     */
    private int position;
    private List<SubmitBean> submitList;
    /**
     * Character cap for the remarks field, enforced in afterTextChanged.
     */
    private static final int MAX_NUM = 200;
    @BindView(R.id.location)
    ImageView location;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    /**
     * Gates the submit button and decides which address screen the address row opens; it is true
     * once a consignee is shown.
     */
    private boolean isExistAddress = false;
    /**
     * Zero means no address yet, and getFreightAndPrice sends nothing in that case; otherwise it
     * is the id sent with both the freight request and the order.
     */
    private int consigneeId;
    private SubmitBean submitBean;
    /**
     * Holds exactly one entry, paired by index with selectSkuList; the price loop relies on both
     * lists having the same length.
     */
    private List<Product> productToBuyList;
    private Product productToBuy;
    private WeChatHelper helper;
    /**
     * Goods subtotal without freight; submitOrder sends it as totalPrice, rounded to two places.
     */
    private double productPrice;
    private double freight;
    /**
     * Subtotal plus freight, used only for the displayed total.
     */
    private double totalPrice;
    /**
     * Set by a successful submitOrder. Every payment method and getPayStatus read the order id or
     * amount from it, so none of them may run before submission succeeds.
     */
    private OrderNew orderInfo;
    private Product.SkuListBean selctSku;
    private ArrayList<Product.SkuListBean> selectSkuList;
    /**
     * Set by the PAYED event; onResume then queries the order's payment status.
     */
    private boolean isPayed = false;
    private BigDecimal atoshiBalance;
    /**
     * Optional extra forwarded to the server as shareUserId; null when the caller passed none.
     */
    private String inviterId = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submit_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Used only by payWechat to check the WeChat app and send the pay request.
        helper = new WeChatHelper(this);
        adapter = new SubmitAdapterNew(this);
        productToBuyList = new ArrayList<>();
        submitList = new ArrayList<>();
        selectSkuList = new ArrayList<>();
        tvTitle.setText("提交订单");
        tvTitle.setVisibility(View.VISIBLE);
        // Both parcelables are read from the extras without checks, so the launching screen must
        // supply productToBuy and selectSku. Each list built here gets one element, the shape the
        // price loop and the submit loop expect.
        productToBuy = getIntent().getExtras().getParcelable("productToBuy");
        selctSku = getIntent().getExtras().getParcelable("selectSku");
        inviterId = getIntent().getExtras().getString("inviterId", null);
        selectSkuList.add(selctSku);
        productToBuyList.add(productToBuy);


        setListener();


    }

    private void setListener() {
        // Limits the remarks text; the other two TextWatcher callbacks are left empty.
        etRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Truncating inside afterTextChanged edits the same Editable, which fires this
                // callback again. The length is then exactly MAX_NUM, so the branch is skipped the
                // second time. Pasting 250 characters, for example, deletes positions 200 to 250
                // and leaves 200.
                if (s.length() > MAX_NUM) {
                    s.delete(MAX_NUM,s.length());
                    ToastUtils.showToast(SubmitOrderActivityNew.this, "已达到最大字数限制");

                }
            }
        });
    }


    /**
     * Sends the consignee and the product line to the freight endpoint and, on success, fills the
     * freight, subtotal and total views. Nothing is sent while consigneeId is still zero, so the
     * price views keep their layout values until an address exists.
     */
    private void getFreightAndPrice(int dismiss) {
        if (consigneeId != 0) {
            //获取地址不为空的情况下
            Map<String, Object> map = new HashMap<>();
            map.put("consigneeId", consigneeId);
            List<Map<String, Object>> list = new ArrayList<>();

            Map<String, Object> map1 = new HashMap<>();
            // Only element 0 is sent, matching the single-item lists built in initView.
            map1.put("skuId", selectSkuList.get(0).getSku().getSkuId());
            map1.put("productId", productToBuyList.get(0).getProduct().getProductId());
            map1.put("productNum", productToBuyList.get(0).getProduct().getCustomNumber());

            list.add(map1);
            map.put("productMapList", list);

            JSONObject jsonObject = new JSONObject(map);
            Log.i("Cs", "js " + jsonObject.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonObject.toString());
            GlobalLication.getlication().getApi().getFreight(body)
                    .enqueue(new DataCallBack<BaseBean<Freight>>(getApplicationContext()) {
                        @Override
                        protected void succeed(Response<BaseBean<Freight>> response) {
                            //是否包邮
                            if (response.body().getData().getCalculateFreight() == 0.0) {
                                tvFreight.setText("包邮");
                                freight = 0.0;
                                tvFreight.setTextColor(getResources().getColor(R.color.color_333333));
                            } else {
                                tvFreight.setTextColor(getResources().getColor(R.color.color_f93b01));
                                freight = response.body().getData().getCalculateFreight();
                                tvFreight.setText("￥" + String.valueOf(response.body().getData().getCalculateFreight()));
                            }

                            // Reset before summing so that repeated calls, after an address change
                            // or a SUBMIT event, do not add up. Example: SKU price "19.90" with
                            // customNumber 3 gives about 59.7, shown as 59.70; with freight 8.0
                            // the total is about 67.7, shown as 67.70.
                            totalPrice = 0;
                            //循环遍历选中数据计算商品总价
                            for (int i = 0; i < selectSkuList.size(); i++) {
                                // Double.valueOf parses the SKU price string, so a price that is
                                // not numeric throws here.
                                totalPrice += Double.valueOf(selectSkuList.get(i).getSku().getSkuPrice()) * productToBuyList.get(i).getProduct().getCustomNumber();
                            }
                            // The subtotal is kept apart from the total because submitOrder sends
                            // it without freight.
                            productPrice = totalPrice;
                            //对总价保留2位小数
                            tvProductPrice.setText("￥" + new BigDecimal(productPrice).setScale(2, BigDecimal.ROUND_HALF_UP));
                            //将总价加上运费
                            totalPrice += freight;
                            tvTotal.setText("￥" + new BigDecimal(totalPrice).setScale(2, BigDecimal.ROUND_HALF_UP));
                        }
                    });
        }
    }

    @Override
    protected void initData() {
        // Registers before any request starts so that address, freight and payment events are
        // received; onDestroy unregisters.
        EventBus.getDefault().register(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);

        // The adapter gets the one-product list and the single chosen SKU.
        adapter.updata(productToBuyList, selctSku);
        // getAddress leads to isExist, which picks the default address and then starts the freight
        // request.
        getAddress();

        ExchangeRate.setRate(this);


    }

    /**
     * Fetches the user's consignees with the stored token and hands the result to isExist. It runs
     * again on the ADDRESS event, so a newly added or edited address is picked up.
     */
    private void getAddress() {
        showDialog();
        GlobalLication.getlication().getApi().getAddress(PrefTool.getString("token"))
                .enqueue(new DataCallBack<BaseBean<AddressList>>(this) {
                    @Override
                    protected void succeed(Response<BaseBean<AddressList>> response) {
                        // Kept in the field so that onActivityResult can index it after the picker
                        // returns.
                        list = response.body().getData().getConsigneeList();


                        isExist();

                    }
                });
    }

    /**
     * When the list is non-empty, the first consignee becomes the default address: its id is
     * stored, the freight request starts and the address block replaces the prompt views. With a
     * null or empty list it shows the fill-in prompt and clears isExistAddress, so submit is
     * refused and the address row opens AddAddressActivity.
     */
    private void isExist() {

        if (list != null && list.size() > 0) {
            consigneeId = list.get(0).getConsigneeId();
            Log.i("cs", "consigneeid" + consigneeId);
            // Called after consigneeId is set, because getFreightAndPrice does nothing while it is
            // zero.
            getFreightAndPrice(1);
            tvName.setText("收件人:  " + list.get(0).getConsigneeName());
            tvPhone.setText("联系电话: " + list.get(0).getConsigneeMobile());
            // The address is shown as province, city, area and detail joined with no separators.
            tvAddress.setText("收货地址: " + list.get(0).getProvince() + list.get(0).getCity()
                    + list.get(0).getArea() + list.get(0).getAddressDetail());

            isExistAddress = true;
            tvPhone.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            tvAddress.setVisibility(View.VISIBLE);
            write.setVisibility(View.GONE);
            mailLineView.setVisibility(View.VISIBLE);
            location.setVisibility(View.GONE);


        } else {
            tvPhone.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);
            write.setVisibility(View.VISIBLE);
            mailLineView.setVisibility(View.GONE);
            location.setVisibility(View.VISIBLE);

            isExistAddress = false;
        }
    }


    @OnClick({R.id.iv_back, R.id.bt_submit, R.id.address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_submit:
                //判断地址
                if (isExistAddress) {

                    // Builds one SubmitBean per product. The SKU and product ids come from
                    // selctSku and the quantity from the product's customNumber. submitOrder
                    // clears the list after building its body, so each tap sends a fresh list.
                    for (int i = 0; i < productToBuyList.size(); i++) {
                        submitBean = new SubmitBean();

                        submitBean.setSkuId(selctSku.getSku().getSkuId());
                        submitBean.setProductId(selctSku.getSku().getProductId());
                        submitBean.setProductNum(productToBuyList.get(i).getProduct().getCustomNumber());
                        submitList.add(submitBean);
                    }
                    submitOrder();
                } else {
                    ToastUtils.showToast(this, "请填写收货信息");
                }
                break;
            case R.id.address:
                // With addresses available, the picker opens for a result with request code 0,
                // which onActivityResult matches. Otherwise the user goes straight to adding an
                // address, and an ADDRESS event later reloads the list.
                if (isExistAddress) {
                    startActivityForResult(new Intent(this, MyAddressActivity.class).putExtra("select", true), 0);
                } else {
                    startActivity(new Intent(this, AddAddressActivity.class));
                }

                break;
        }
    }

    /**
     * Builds the order JSON by hand from the Gson-serialised product list, the subtotal as a
     * two-place string, the consignee id, the share user id, the remarks and a mall value fixed at
     * 2. On success it closes the loading dialog, broadcasts ORDER_SUBMIT, keeps the returned
     * order in orderInfo and opens the payment dialog.
     */
    private void submitOrder() {
        showDialog();
        // JSONObject.quote escapes the trimmed remarks and adds the surrounding quotes, so quotes
        // or line breaks typed by the user still leave the body valid JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{" +
                        "\"productMapList\":" + new Gson().toJson(submitList) + "" +
                        ",\"totalPrice\":" + "\"" + new BigDecimal(productPrice).setScale(2, BigDecimal.ROUND_HALF_UP) + "\"," +
                        "\"consigneeId\":\"" + consigneeId + "\"," +
                        "\"shareUserId\":\"" + inviterId + "\"," +
                        "\"remarks\":" + JSONObject.quote(etRemarks.getText().toString().trim()) + "," +
                        "\"mall\":2}");
        GlobalLication.getlication().getApi().submitOrder(PrefTool.getString("token"), body)
                .enqueue(new DataCallBack<BaseBean<OrderNew>>(this) {
                    @Override
                    protected void succeed(Response<BaseBean<OrderNew>> response) {
                        dismissDialog();
                        Log.i("订单", new Gson().toJson(response.body()));
                        // This class's own subscriber has no ORDER_SUBMIT case, so the event only
                        // reaches other subscribers.
                        EventBus.getDefault().post("ORDER_SUBMIT");
                        orderInfo = response.body().getData();
                        // The dialog receives the order amount rounded to two places, plus the
                        // award, power and discount values from the server's transaction order.
                        new XPopup.Builder(SubmitOrderActivityNew.this).moveUpToKeyboard(false).asCustom(new PayProductDialog(SubmitOrderActivityNew.this,
                                new BigDecimal(orderInfo.getOrderInfo().getTransactionOrder().getOrderAmount()).setScale(2, BigDecimal.ROUND_HALF_UP),
                                String.valueOf(orderInfo.getOrderInfo().getTransactionOrder().getTotalAtoshiAward()),
                                String.valueOf(orderInfo.getOrderInfo().getTransactionOrder().getTotalCalculatePower()),
                                orderInfo.getOrderInfo().getTransactionOrder().getPayDiscountAtoshi(),
                                orderInfo.getOrderInfo().getTransactionOrder().getPayDiscountAtoshiText(),
                                new PayProductDialog.OnDissmissListener() {
                                    @Override
                                    public void payWay(int index) {
                                        // Index 1 pays by WeChat, 2 by Alipay and 3 by the chain
                                        // payment, which starts with the real-name check; any
                                        // other index does nothing.
                                        switch (index) {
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

                                })).show();

                    }

                    @Override
                    public void onFailure(Call<BaseBean<OrderNew>> call, Throwable t) {
                        Log.i("cs", "SubmitOrderActivityNew submitOrder failure" + t.getMessage());
                        dismissDialog();
                    }
                });
        // Runs right after enqueue, not in the callback. The body string was already built from
        // submitList, so clearing now does not change the request, and the next submit tap starts
        // from an empty list.
        submitList.clear();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 1) {
            position = data.getIntExtra("position", 0);

            consigneeId = list.get(position).getConsigneeId();
            tvName.setText("收件人:  " + list.get(position).getConsigneeName());
            tvPhone.setText("联系电话: " + list.get(position).getConsigneeMobile());
            tvAddress.setText("收货地址: " + list.get(position).getProvince() + list.get(position).getCity()
                    + list.get(position).getArea() + list.get(position).getAddressDetail());

            isExistAddress = true;

            getFreightAndPrice(1);

        }
    }


    /**
     * Asks the server for a signed Alipay order string for the current order id. It then runs
     * PayTask.payV2 on a new thread, because that call blocks until the Alipay flow returns.
     */
    private void payAli() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"orderId\":\"" + orderInfo.getOrderInfo().getTransactionOrder().getOrderId() + "\"}");
        GlobalLication.getlication().getApi().aliPay(PrefTool.getString("token"), body)
                .enqueue(new DataCallBack<BaseBean<AliPay>>(this) {
                    @Override
                    protected void succeed(Response<BaseBean<AliPay>> response) {
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(SubmitOrderActivityNew.this);
                                Map<String, String> result = alipay.payV2(response.body().getData().getData(), true);
                                Message msg = new Message();
                                msg.obj = result;
                                // Posting through the handler brings the result back to the main
                                // thread, where getPayStatus can show its dialog and start an
                                // activity.
                                handler.sendMessage(msg);
                            }
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                });


    }

    /**
     * Gates the chain payment: only status 3 goes on to checkSetPsd. Statuses 0, 1, 2 and 4 each
     * show a confirm dialog whose confirm button opens MyInfoActivity and whose cancel button
     * closes it. The four differ only in the message, and any other status does nothing.
     */
    private void checkRealName() {
        GlobalLication.getlication().getApi().getRealNameStatus(PrefTool.getString("token"), new Empty())
                .enqueue(new DataCallBack<BaseBean<RealNameBean>>(getApplicationContext()) {
                    @Override
                    protected void succeed(Response<BaseBean<RealNameBean>> response) {
                        switch (response.body().getData().getStatus()) {
                            case 0://无信息，未实名认证
                                final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(SubmitOrderActivityNew.this);
                                rxDialogSureCancel.getSureView().setText("去认证");
                                rxDialogSureCancel.getContentView().setText("您还未实名认证，无法使用原子链支付");
                                rxDialogSureCancel.getCancelView().setTextColor(getResources().getColor(R.color.color_f93b01));
                                rxDialogSureCancel.getSureView().setBackground(getDrawable(R.drawable.btn_round_red_solid));
                                rxDialogSureCancel.getCancelView().setBackground(getDrawable(R.drawable.btn_round_red_empty));
                                rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        rxDialogSureCancel.dismiss();
                                    }
                                });
                                rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(SubmitOrderActivityNew.this, MyInfoActivity.class));

                                    }
                                });
                                rxDialogSureCancel.show();
                                break;
                            case 1:

                                final RxDialogSureCancel rxDialogSureCancel2 = new RxDialogSureCancel(SubmitOrderActivityNew.this);
                                rxDialogSureCancel2.getSureView().setText("去认证");
                                rxDialogSureCancel2.getContentView().setText("您还未实名认证，无法使用原子链支付");
                                rxDialogSureCancel2.getCancelView().setTextColor(getResources().getColor(R.color.color_f93b01));
                                rxDialogSureCancel2.getSureView().setBackground(getDrawable(R.drawable.btn_round_red_solid));
                                rxDialogSureCancel2.getCancelView().setBackground(getDrawable(R.drawable.btn_round_red_empty));
                                rxDialogSureCancel2.getCancelView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        rxDialogSureCancel2.dismiss();
                                    }
                                });
                                rxDialogSureCancel2.getSureView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(SubmitOrderActivityNew.this, MyInfoActivity.class));

                                    }
                                });
                                rxDialogSureCancel2.show();
                                break;
                            case 2:
                                final RxDialogSureCancel rxDialogSureCancel3 = new RxDialogSureCancel(SubmitOrderActivityNew.this);
                                rxDialogSureCancel3.getSureView().setText("去认证");
                                rxDialogSureCancel3.getContentView().setText("实名认证通过后才可使用原子链支付");
                                rxDialogSureCancel3.getCancelView().setTextColor(getResources().getColor(R.color.color_f93b01));
                                rxDialogSureCancel3.getSureView().setBackground(getDrawable(R.drawable.btn_round_red_solid));
                                rxDialogSureCancel3.getCancelView().setBackground(getDrawable(R.drawable.btn_round_red_empty));
                                rxDialogSureCancel3.getCancelView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        rxDialogSureCancel3.dismiss();
                                    }
                                });
                                rxDialogSureCancel3.getSureView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(SubmitOrderActivityNew.this, MyInfoActivity.class));
                                    }
                                });
                                rxDialogSureCancel3.show();
                                break;
                            case 3://成功了
                                checkSetPsd();
                                break;
                            case 4://审核失败
                                final RxDialogSureCancel rxDialogSureCancel2a = new RxDialogSureCancel(SubmitOrderActivityNew.this);
                                rxDialogSureCancel2a.getSureView().setText("去认证");
                                rxDialogSureCancel2a.getContentView().setText("您的实名认证审核未通过，无法使用原子链支付");
                                rxDialogSureCancel2a.getCancelView().setTextColor(getResources().getColor(R.color.color_f93b01));
                                rxDialogSureCancel2a.getSureView().setBackground(getDrawable(R.drawable.btn_round_red_solid));
                                rxDialogSureCancel2a.getCancelView().setBackground(getDrawable(R.drawable.btn_round_red_empty));
                                rxDialogSureCancel2a.getCancelView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        rxDialogSureCancel2a.dismiss();
                                    }
                                });
                                rxDialogSureCancel2a.getSureView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(SubmitOrderActivityNew.this, MyInfoActivity.class));
                                    }
                                });
                                rxDialogSureCancel2a.show();

                                break;
                        }
                    }
                });
    }

    /**
     * Second gate for the chain payment. If the server reports that a trade password is set, it
     * goes on to payAtoshi; otherwise it offers to open SetPayPsdActivity. Both dialog buttons
     * cancel the dialog, and nothing here picks the flow up again, so after setting a password the
     * user chooses the payment method again.
     */
    private void checkSetPsd() {
        GlobalLication.getlication().getApi().isSetTradePsd(PrefTool.getString("token"), new Empty())
                .enqueue(new DataCallBack<BaseBean<TradePsdStatus>>(getApplicationContext()) {
                    @Override
                    protected void succeed(Response<BaseBean<TradePsdStatus>> response) {
                        if (response.body().getData().isStatus()) {
                            //设置过交易密码
                            payAtoshi();

                        } else {
                            //没有设置交易密码
                            final RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(SubmitOrderActivityNew.this);
                            rxDialogSureCancel.getTitleView().setVisibility(View.GONE);
                            rxDialogSureCancel.getContentView().setText("您还未设置支付密码，是否现在设置？");
                            rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(SubmitOrderActivityNew.this, SetPayPsdActivity.class));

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
     * Shows a PIN dialog. On onRight it posts the order id and the order amount, rounded half-up
     * to two places, to the chain payment endpoint. On success it opens PayResultShopActivity with
     * the award, amount, power, discount and a pay_way of atoshi, then finishes, so Back does not
     * return to this checkout. onError only shows a toast and sends nothing.
     */
    private void payAtoshi() {
        new XPopup.Builder(this).moveUpToKeyboard(true).asCustom(new PinDialog(this, new PinDialog.OnResultListner() {
            @Override
            public void onRight() {
                Map<String, Object> map = new HashMap<>();
                map.put("orderId", orderInfo.getOrderInfo().getTransactionOrder().getOrderId());
                map.put("amount", new BigDecimal(orderInfo.getOrderInfo().getTransactionOrder().getOrderAmount()).setScale(2, BigDecimal.ROUND_HALF_UP));

                JSONObject jsonObject = new JSONObject(map);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

                GlobalLication.getlication().getApi().payAtoshi(PrefTool.getString("token"), body)
                        .enqueue(new DataCallBack<BaseBean<AtoshiPayResult>>(getApplicationContext()) {
                            @Override
                            protected void succeed(Response<BaseBean<AtoshiPayResult>> response) {
                                Log.i("cs", "power" + response.body().getData().getTotalCalculatePower());
                                startActivity(new Intent(SubmitOrderActivityNew.this, PayResultShopActivity.class)
                                        .putExtra("number", response.body().getData().getTotalAtoshiAward())
                                        .putExtra("money", response.body().getData().getOrderAmount())
                                        .putExtra("power", response.body().getData().getTotalCalculatePower())
                                        .putExtra("payDiscountAtoshi", orderInfo.getOrderInfo().getTransactionOrder().getPayDiscountAtoshi())
                                        .putExtra("pay_way", "atoshi")
                                );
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
     * Gets the WeChat pay parameters for the current order. When WeChat is installed and supports
     * payment, it sends the pay request built from them; otherwise a toast names the missing
     * condition. Completion is not reported here: the PAYED event sets isPayed, and onResume then
     * checks the order status.
     */
    private void payWechat() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"orderId\":\"" + orderInfo.getOrderInfo().getTransactionOrder().getOrderId() + "\"}");
        GlobalLication.getlication().getApi().wechatPay(PrefTool.getString("token"), body)
                .enqueue(new DataCallBack<BaseBean<WechatPay>>(this) {
                    @Override
                    protected void succeed(Response<BaseBean<WechatPay>> response) {
                        if (helper.isWXAppInstalled()) {
                            if (helper.isPaySupported()) {
                                helper.sendReq(helper.createPayReq(response.body().getData()));
                            } else {
                                ToastUtils.showToast(SubmitOrderActivityNew.this, "您的微信版本不支持支付");
                            }
                        } else {
                            ToastUtils.showToast(SubmitOrderActivityNew.this, "您还未安装微信");
                        }
                    }
                });
    }


    /**
     * Created as a field, so it binds to the looper of the thread that constructs the activity.
     * That is the main thread, which is where handleMessage runs.
     */
    private MyHandler handler = new MyHandler(this);

    /**
     * Static and holding only a weak reference, so a pending Alipay message does not keep a
     * destroyed activity alive; if the activity is gone, the message is dropped.
     */
    private static class MyHandler extends Handler {
        final WeakReference<SubmitOrderActivityNew> outerClass;

        public MyHandler(SubmitOrderActivityNew activity) {
            this.outerClass = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the map returned by payV2, which PayResult wraps.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);

            payResult.getResult();

            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            SubmitOrderActivityNew activity = outerClass.get();
            // Only the success status starts the server status query; any other status leaves the
            // user on this screen with no message.
            if (activity != null && resultStatus.equals("9000")) {
                //获取支付结果
                activity.getPayStatus();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so every case may touch views directly. SUBMIT recalculates
     * freight and prices, DISMISS closes the loading dialog and PAYED only sets the flag read in
     * onResume. Other strings, ORDER_SUBMIT among them, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String str) {
        switch (str) {
            case "SUBMIT":
                getFreightAndPrice(2);
                break;
            case "ADDRESS":
                //修改地址后重新获取
                getAddress();
                break;
            case "DISMISS":
                dismissDialog();
                break;
            case "PAYED":
                isPayed = true;
                break;
        }
    }

    /**
     * Asks the server for the payment status of orderInfo's order and opens PayResultShopActivity
     * with the returned award, amount and power. NEW_TASK with CLEAR_TASK clears the existing task
     * first, which removes this activity, so no finish call is needed. It is reached from the
     * Alipay handler and from onResume after a PAYED event.
     */
    private void getPayStatus() {
        showDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderInfo.getOrderInfo().getTransactionOrder().getOrderId());
        map.put("mall", 2);

        JSONObject jsonObject = new JSONObject(map);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().payStatus(PrefTool.getString("token"), body)
                .enqueue(new DataCallBack<BaseBean<PayStatus>>(this) {
                    @Override
                    protected void succeed(Response<BaseBean<PayStatus>> response) {
                        startActivity(new Intent(SubmitOrderActivityNew.this, PayResultShopActivity.class)
                                .putExtra("number", response.body().getData().getAwardAtoshiNumber())
                                .putExtra("money", response.body().getData().getOrderAmount())
                                .putExtra("power", response.body().getData().getCalculatePower())
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

                    }
                });

    }

    @Override
    protected void onResume() {
        if (isPayed) {
            getPayStatus();
        }

        super.onResume();

    }
}
