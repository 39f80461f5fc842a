/*
 * Shows a wish's details and price, loads the available pay types into a list, and starts the
 * chosen payment when the pay button is tapped. Type 1 requests a server order and hands it to the
 * WeChat helper. Type 2 runs the Alipay SDK on a worker thread and returns its result through
 * MyHandler. Type 3 checks real-name status, then the trade password, then asks for a PIN and pays
 * by a single server call. Completion comes either as the handler's success status or as a "PAYED"
 * event on EventBus; both lead to checkPay, which posts "EXCHANGE" and opens MallActivity.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.lxj.xpopup.XPopup;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;
import com.peldetec.shop.Adapter.PayWayOrderAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.AliPay;
import com.peldetec.shop.Bean.Empty;
import com.peldetec.shop.Bean.PayResult;
import com.peldetec.shop.Bean.PayTypeOrder;
import com.peldetec.shop.Bean.RealNameBean;
import com.peldetec.shop.Bean.TradePsdStatus;
import com.peldetec.shop.Bean.WechatPay;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.Utils.WeChatHelper;
import com.peldetec.shop.View.PinDialog;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Response;

public class VowPayActivity extends BaseActivity {

    private static final String TAG = "Cs";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.rv_pay)
    RecyclerView rvPay;
    private String power;
    private String number;
    private String wishId;
    private WeChatHelper helper;
    /**
     * Created during field initialisation on the main thread, so the no-argument Handler binds to
     * that thread's Looper. That Looper is where the Alipay result is delivered.
     */
    private MyHandler handler = new MyHandler(this);
    private PayWayOrderAdapter adapter;
    /**
     * Pay types from the last getPayWayOrder response. The item click handler indexes it by
     * adapter position, so it must hold the same data the adapter shows.
     */
    private List<PayTypeOrder.PayTypeBean> list;
    private String payDiscountAtoshiText;
    /**
     * Price string shown while pay type 3 is selected, read from the launching intent.
     */
    private String payDiscountAtoshi;
    private BigDecimal atoshiBalance;

    @Override
    protected void initView() {
        tvTitle.setText("支付");
        power = getIntent().getStringExtra("power");
        number = getIntent().getStringExtra("number");
        payDiscountAtoshi = getIntent().getStringExtra("payDiscountAtoshi");
        payDiscountAtoshiText = getIntent().getStringExtra("payDiscountAtoshiText");
        // Each '|' in the content extra becomes a line break, so "a|b" shows on two lines. The
        // extra must be present for replace to run.
        tvContent.setText(getIntent().getStringExtra("content").replace("|", "\n"));
        tvSign.setText(getIntent().getStringExtra("sign"));
        // The regular price shows until type 3 is picked.
        tvMoney.setText("￥" + getIntent().getStringExtra("money"));
        tvNumber.setText(number + "  原石");
        tvPower.setText("+" + power);
        // The id extra identifies the wish in every payment and status request below.
        wishId = getIntent().getStringExtra("id");
        helper = new WeChatHelper(this);
        adapter = new PayWayOrderAdapter(getApplicationContext());
        rvPay.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvPay.setAdapter(adapter);
        // Item clicks read list, which this request fills with the same data it passes to the
        // adapter.
        getPayWayOrder();
        // Selecting an item marks it checked and switches the shown price. Type 3 shows
        // payDiscountAtoshi, and any other type shows the regular money extra.
        adapter.setOnItemClick((v, position) -> {
            adapter.setCheckPosition(position);
            if (list.get(position).getPayType() == 3) {
                switchPrice(true);
            } else {
                switchPrice(false);
            }
        });
    }


    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vow_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the click handler through VowPayActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    private void getPayWayOrder() {
        // Sends the stored token with an empty body; only the success path is handled here.
        GlobalLication.getlication().getApi().getPayTypeOrder(PrefTool.getString("token"), new Empty()).enqueue(new DataCallBack<BaseBean<PayTypeOrder>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<PayTypeOrder>> response) {
                list = response.body().getData().getPayType();
                adapter.updata(response.body().getData().getPayType());
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.bt_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_pay:
                // The pay type comes from the adapter's checked item. If it is not 1, 2 or 3, a
                // tap does nothing.
                int checkType = adapter.getCheckType();
                if (checkType == 2) {
                    payAli();
                } else if (checkType == 1) {
                    payWechat();
                } else if (checkType == 3) {
                    checkRealName();
                }
                break;
        }
    }

    private void checkRealName() {
        GlobalLication.getlication().getApi().getRealNameStatus(PrefTool.getString("token"), new Empty()).enqueue(new DataCallBack<BaseBean<RealNameBean>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<RealNameBean>> response) {
                // Statuses 0, 1, 2 and 4 each stop with a toast explaining why type 3 payment is
                // blocked. Only 3 continues to the trade password check, and any other value does
                // nothing.
                int status = response.body().getData().getStatus();
                switch (status) {
                    case 0:
                    case 1:
                        ToastUtils.showToast(getApplicationContext(), "您还未实名认证，无法使用原子链支付");
                        break;
                    case 2:
                        ToastUtils.showToast(getApplicationContext(), "实名认证通过后才可使用原子链支付");
                        break;
                    case 3:
                        checkSetPsd();
                        break;
                    case 4:
                        ToastUtils.showToast(getApplicationContext(), "您的实名认证审核未通过，无法使用原子链支付");
                        break;
                }
            }
        });
    }

    private void checkSetPsd() {
        GlobalLication.getlication().getApi().isSetTradePsd(PrefTool.getString("token"), new Empty()).enqueue(new DataCallBack<BaseBean<TradePsdStatus>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<TradePsdStatus>> response) {
                // A set trade password leads straight to the PIN dialog. Otherwise the user is
                // offered the password setup screen, and after setting it must tap pay again
                // because this flow does not resume.
                if (response.body().getData().isStatus()) {
                    payAtoshi();
                } else {
                    RxDialogSureCancel rxDialogSureCancel = new RxDialogSureCancel(VowPayActivity.this);
                    rxDialogSureCancel.getTitleView().setVisibility(View.GONE);
                    rxDialogSureCancel.getContentView().setText("您还未设置支付密码，是否现在设置？");
                    rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(VowPayActivity.this, SetPayPsdActivity.class));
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

    private void payAtoshi() {
        // The PIN dialog moves up with the soft keyboard. Payment is sent only from its onRight
        // callback.
        new XPopup.Builder(this).moveUpToKeyboard(true).asCustom(new PinDialog(VowPayActivity.this, new PinDialog.OnResultListner() {
            @Override
            public void onRight() {
                // Unlike the other requests, this body sends the wish id under the key orderId. It
                // is built with JSONObject, so wish id 12 gives {"orderId":"12"}.
                Map map = new HashMap();
                map.put("orderId", wishId);
                JSONObject json = new JSONObject(map);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                        json.toString());

                GlobalLication.getlication().getApi().payAtoshiWish(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean>(getApplicationContext()) {
                    @Override
                    protected void succeed(Response<BaseBean> response) {
                        // Success here does checkPay's work directly: it broadcasts EXCHANGE and
                        // opens MallActivity with power and number.
                        EventBus.getDefault().post("EXCHANGE");
                        startActivity(new Intent(VowPayActivity.this, MallActivity.class).putExtra("power", power).putExtra("number", number));
                    }
                });

            }

            @Override
            public void onError() {
                Log.i(TAG, "密码输入正确");
            }
        })).show();
    }

    /**
     * 使用支付宝支付
     */
    private void payAli() {
        // The body is assembled by hand, so wish id 12 gives {"wishId":"12"}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{" + "\"wishId\":\"" + wishId + "\"}");
        GlobalLication.getlication().getApi().aliPayWish(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean<AliPay>>(VowPayActivity.this) {
            @Override
            protected void succeed(final Response<BaseBean<AliPay>> response) {
                // PayTask.payV2 blocks until the user leaves the pay screen, so it runs on a new
                // thread. Its second argument asks the SDK to show its loading view.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(VowPayActivity.this);
                        Map<String, String> result = alipay.payV2(response.body().getData().getData(), true);
                        // The result map goes back to the main thread through handler. From there
                        // checkPay can show its dialog and start an activity.
                        Message msg = new Message();
                        msg.obj = result;
                        handler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        });

    }

    /**
     * 使用微信支付
     */
    private void payWechat() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{" + "\"wishId\":\"" + wishId + "\"}");
        GlobalLication.getlication().getApi().wechatPayWish(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean<WechatPay>>(VowPayActivity.this) {
            @Override
            protected void succeed(Response<BaseBean<WechatPay>> response) {
                // Payment needs WeChat to be installed and to support pay; each failure ends with
                // a toast instead of a request. The payment result is not handled in this
                // callback.
                if (helper.isWXAppInstalled()) {
                    if (helper.isPaySupported()) {
                        helper.sendReq(helper.createPayReq(response.body().getData()));
                    } else {
                        ToastUtils.showToast(VowPayActivity.this, "您的微信版本不支持支付");
                    }
                } else {
                    ToastUtils.showToast(VowPayActivity.this, "您还未安装微信");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initData. Without it, EventBus would keep delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String message) {
        // Only "PAYED" and "DISMISS" are handled. Any other string is ignored, including the
        // "EXCHANGE" this class posts itself.
        switch (message) {
            case "PAYED":
                checkPay();
                break;
            case "DISMISS":
                dismissDialog();
                break;
        }
    }

    /**
     * 支付后检查支付状态
     */
    private void checkPay() {
        // The success callback does not close this progress dialog; onMessageEvent closes it on a
        // "DISMISS" event.
        showDialog();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{" + "\"wishId\":\"" + wishId + "\"}");
        GlobalLication.getlication().getApi().checkPay(PrefTool.getString("token"), body)
                .enqueue(new DataCallBack<BaseBean>(VowPayActivity.this) {
                    @Override
                    protected void succeed(Response<BaseBean> response) {
                        EventBus.getDefault().post("EXCHANGE");
                        startActivity(new Intent(VowPayActivity.this, MallActivity.class).putExtra("power", power).putExtra("number", number));
                    }
                });
    }

    /**
     * 切换支付方式，改变价格
     */
    private void switchPrice(boolean discount) {
        if (discount) {
            tvMoney.setText("￥" + payDiscountAtoshi);
        } else {
            // The regular price is re-read from the intent each time rather than stored.
            tvMoney.setText("￥" + getIntent().getStringExtra("money"));
        }
    }

    private static class MyHandler extends Handler {
        /**
         * Weak, so a pending message does not keep a finished activity in memory. If the activity
         * has been collected, the result is dropped.
         */
        final WeakReference<VowPayActivity> outerClass;

        public MyHandler(VowPayActivity activity) {
            outerClass = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Wraps the SDK's map, and only the result status string is checked. "9000" is the
            // value treated as success; any other status leads to no action.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            VowPayActivity activity = outerClass.get();
            if (activity != null && payResult.getResultStatus().equals("9000")) {//支付成功
                activity.checkPay();
            }
        }
    }
}
