/*
 * Takes payment for a shop order, a wish ("vow") or real-name verification, by WeChat or Alipay,
 * from a pay-type list the server supplies. initData sets up the pay screen only when someone is
 * logged in and that account's user id matches the userId extra. The pay button combines the
 * adapter's checked type with the type extra to pick one of six server requests. Alipay results
 * reach MyHandler on the main thread. WeChat success arrives as an EventBus "PAYED" string that
 * onResume acts on. Both paths end in a per-type status check that can close the screen.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;
import com.peldetec.shop.Adapter.PayWayOrderAdapter;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.AliPay;
import com.peldetec.shop.Bean.Empty;
import com.peldetec.shop.Bean.PayResult;
import com.peldetec.shop.Bean.PayStatus;
import com.peldetec.shop.Bean.PayTypeOrder;
import com.peldetec.shop.Bean.RealNameBean;
import com.peldetec.shop.Bean.WechatPay;
import com.peldetec.shop.Utils.CheckLogin;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.Utils.WeChatHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PayWayForAtoshiActivity extends BaseActivity {


    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_pay)
    Button btnPay;
    /**
     * Stays null until initData passes both login checks; onViewClicked treats null as "not set up
     * yet" and reruns initData instead of paying.
     */
    private PayWayOrderAdapter payWayOrderAdapter;
    /**
     * orderId and wishId are copied from the extras on the pay click, because the later status
     * checks read these fields rather than the extras.
     */
    private String orderId;
    private String price;
    /**
     * Comes from the type extra and is expected to be "shop", "vow" or "realName"; with any other
     * value, including the "" default, the pay button and the status checks do nothing.
     */
    private String type;
    private String accountId;
    private String wishId;
    private String userId;
    /**
     * Created once and reused, so the repeated initData calls from onResume don't stack dialogs;
     * the isShowing check keeps it from being shown twice.
     */
    private RxDialogSureCancel mRxDialogSureCancel;
    private WeChatHelper helper;
    /**
     * Set by the "PAYED" event and read in onResume to start the status check once the activity is
     * visible again.
     */
    private boolean isWechatPayed = false;
    private int payType;


    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroy; without it, onMessageEvent would never receive
        // "PAYED".
        EventBus.getDefault().register(this);
        tvTitle.setText("支付方式");
        accountId = getIntent().getStringExtra("accountId");
        Bundle bundle = getIntent().getExtras();
        // A missing price defaults to "", so the label then shows only the currency sign.
        price = getIntent().getExtras().getString("price", "");
        tvPrice.setText("￥" + price);
        userId = bundle.getString("userId");
        type = getIntent().getExtras().getString("type", "");
        // Defaults to 1. It preselects the adapter entry.
        payType = getIntent().getIntExtra("payType", 1);
    }

    @Override
    protected void initData() {

        // When nobody is logged in, the adapter stays null and the button becomes a login prompt;
        // the next tap reaches the login branch in onViewClicked.
        if (!CheckLogin.isLogined()) {
            ToastUtils.showToast(getApplicationContext(), "您还没有登录，请登录后操作");
            btnPay.setText("去登录");
            return;
        } else {
            // The logged-in account differs from userId, so the dialog offers either to log in
            // again with the expected accountId or to drop the payment and restart MallActivity in
            // a fresh task; pay setup is skipped in both cases.
            if (!PrefTool.getString("userid").equals(userId)) {
                if (mRxDialogSureCancel == null) {
                    mRxDialogSureCancel = new RxDialogSureCancel(this);
                    mRxDialogSureCancel.setContent("您当前登录的账号不是\n" + accountId + "\n是否退出当前账号并切换到\n" + accountId);
                    mRxDialogSureCancel.setSure("切换");
                    mRxDialogSureCancel.getCancelView().setTextColor(getResources().getColor(R.color.color_f93b01));
                    mRxDialogSureCancel.setCancel("取消");
                    mRxDialogSureCancel.getCancelView().setBackground(getResources().getDrawable(R.drawable.btn_round_red_empty));
                    mRxDialogSureCancel.setSureListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRxDialogSureCancel.dismiss();
                            startActivity(new Intent(PayWayForAtoshiActivity.this, LoginAcitivity.class).putExtra("return", true).putExtra("accountId", accountId));
                        }
                    });
                    mRxDialogSureCancel.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mRxDialogSureCancel.dismiss();
                            startActivity(new Intent(PayWayForAtoshiActivity.this, MallActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            finish();
                        }
                    });
                }
                if (mRxDialogSureCancel != null && !mRxDialogSureCancel.isShowing()) {
                    mRxDialogSureCancel.show();
                }
                return;
            }
            btnPay.setText("立即支付");
            payWayOrderAdapter = new PayWayOrderAdapter(getApplicationContext());
            rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            rv.setAdapter(payWayOrderAdapter);
            // Tapping a row only moves the selection; payment starts from btn_pay.
            payWayOrderAdapter.setOnItemClick((view, position) -> {
                payWayOrderAdapter.setCheckPosition(position);
            });
            // helper and handler must exist before any pay request, because the WeChat and Alipay
            // success callbacks use them.
            helper = new WeChatHelper(this);
            handler = new MyHandler(this);
            getPayWayOrder();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_way_for_atoshi;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void onBackPressed() {
        // Back leaves the payment by starting MallActivity as a new task that clears this one, the
        // same as iv_back.
        startActivity(new Intent(this, MallActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @OnClick({R.id.iv_back, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                startActivity(new Intent(this, MallActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
                break;
            case R.id.btn_pay:
                if (CheckLogin.isLogined()) {
                    // Setup was skipped earlier (for example, an account mismatch), so setup is
                    // retried and no payment starts on this tap.
                    if (payWayOrderAdapter == null) {
                        initData();
                        break;
                    }
                    // Check type 1 runs the ...ByWechat requests and 2 runs the ...ByAli ones; any
                    // other value makes the tap do nothing.
                    if (payWayOrderAdapter.getCheckType() == 1) {
                        if (type.equals("shop")) {
                            // Saved so that checkShopPayStatus sends the same order id after
                            // payment.
                            orderId = getIntent().getExtras().getString("orderId", "");
                            shopPayByWechat(orderId);
                        } else if (type.equals("vow")) {
                            // Saved so that checkVowPayStatus sends the same wish id after
                            // payment.
                            wishId = getIntent().getExtras().getString("wishId", "");
                            vowPayByWechat(getIntent().getExtras().getString("wishId", ""));
                        } else if (type.equals("realName")) {
                            realNamePayByWechat();
                        }
                    } else if (payWayOrderAdapter.getCheckType() == 2) {
                        if (type.equals("shop")) {
                            orderId = getIntent().getExtras().getString("orderId", "");
                            shopPayByAli(orderId);
                        } else if (type.equals("vow")) {
                            wishId = getIntent().getExtras().getString("wishId", "");
                            vowPayByAli(getIntent().getExtras().getString("wishId", ""));
                        } else if (type.equals("realName")) {
                            realNamePayByAli();
                        }
                    }
                } else {
                    startActivity(new Intent(this, LoginAcitivity.class).putExtra("return", true));
                }
                break;
        }
    }

    private void realNamePayByAli() {
        // Uses a handler built here on the calling thread instead of the field; messages from the
        // pay thread are delivered to that thread's looper.
        MyHandler handler = new MyHandler(this);
        GlobalLication.getlication().getApi().aliPayRealName(PrefTool.getString("token"), new Empty()).enqueue(new DataCallBack<BaseBean<AliPay>>(this) {
            @Override
            protected void succeed(Response<BaseBean<AliPay>> response) {
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and
                        // hands the result map to the handler, whose handleMessage then runs on
                        // the handler's thread.
                        PayTask alipay = new PayTask(PayWayForAtoshiActivity.this);
                        Map<String, String> result = alipay.payV2(response.body().getData().getData(), true);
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


    private void realNamePayByWechat() {
        GlobalLication.getlication().getApi().wechatPayRealName(PrefTool.getString("token"), new Empty()).enqueue(new DataCallBack<BaseBean<WechatPay>>(this) {
            @Override
            protected void succeed(Response<BaseBean<WechatPay>> response) {
                // WeChat pay needs the app installed and a version that supports pay; otherwise a
                // toast explains and no request is sent. The outcome never comes back here, only
                // later as the "PAYED" event.
                if (helper.isWXAppInstalled()) {
                    if (helper.isPaySupported()) {
                        helper.sendReq(helper.createPayReq(response.body().getData()));
                    } else {
                        ToastUtils.showToast(PayWayForAtoshiActivity.this, "您的微信版本不支持支付");
                    }
                } else {
                    ToastUtils.showToast(PayWayForAtoshiActivity.this, "您还未安装微信");
                }
            }
        });
    }


    private void shopPayByWechat(String orderId) {
        // For orderId "A1" the body is {"orderId":"A1","mall":3}, although key order can vary
        // because HashMap keeps none.
        Map<String, Object> jsonParams = new HashMap<String, Object>();
        jsonParams.put("orderId", orderId);
        jsonParams.put("mall",3);
        JSONObject jsonObject = new JSONObject(jsonParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().wechatPay(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean<WechatPay>>(this) {
            @Override
            protected void succeed(Response<BaseBean<WechatPay>> response) {
                if (helper.isWXAppInstalled()) {
                    if (helper.isPaySupported()) {
                        helper.sendReq(helper.createPayReq(response.body().getData()));
                    } else {
                        ToastUtils.showToast(PayWayForAtoshiActivity.this, "您的微信版本不支持支付");
                    }
                } else {
                    ToastUtils.showToast(PayWayForAtoshiActivity.this, "您还未安装微信");
                }
            }
        });
    }


    private void shopPayByAli(String orderId) {
        Map<String, Object> jsonParams = new HashMap<String, Object>();
        jsonParams.put("orderId", orderId);
        jsonParams.put("mall",3);
        JSONObject jsonObject = new JSONObject(jsonParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().aliPay(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean<AliPay>>(this) {
            @Override
            protected void succeed(Response<BaseBean<AliPay>> response) {
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(PayWayForAtoshiActivity.this);
                        Map<String, String> result = alipay.payV2(response.body().getData().getData(), true);
                        Message msg = new Message();
                        msg.obj = result;
                        // Uses the handler field set in initData, so initData must have completed
                        // setup before this request.
                        handler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        });
    }

    private void vowPayByAli(String wishId) {
        // The wish id is spliced into the JSON text directly; wishId 42 gives {"wishId":"42"}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"wishId\":\"" + wishId + "\"}");
        GlobalLication.getlication().getApi().aliPayWish(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean<AliPay>>(this) {
            @Override
            protected void succeed(Response<BaseBean<AliPay>> response) {
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(PayWayForAtoshiActivity.this);
                        Map<String, String> result = alipay.payV2(response.body().getData().getData(), true);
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


    private void vowPayByWechat(String wishId) {
        // Builds the same body as vowPayByAli, and the result again arrives through the "PAYED"
        // event.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"wishId\":\"" + wishId + "\"}");
        GlobalLication.getlication().getApi().wechatPayWish(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean<WechatPay>>(this) {
            @Override
            protected void succeed(Response<BaseBean<WechatPay>> response) {
                if (helper.isWXAppInstalled()) {
                    if (helper.isPaySupported()) {
                        helper.sendReq(helper.createPayReq(response.body().getData()));
                    } else {
                        ToastUtils.showToast(PayWayForAtoshiActivity.this, "您的微信版本不支持支付");
                    }
                } else {
                    ToastUtils.showToast(PayWayForAtoshiActivity.this, "您还未安装微信");
                }
            }
        });
    }


    private void checkShopPayStatus() {
        Map<String, Object> jsonParams = new HashMap<String, Object>();
        // Reads the orderId field saved on the pay click.
        jsonParams.put("orderId", orderId);
        jsonParams.put("mall",3);
        JSONObject jsonObject = new JSONObject(jsonParams);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        GlobalLication.getlication().getApi().payStatus(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean<PayStatus>>(this) {
            @Override
            protected void succeed(Response<BaseBean<PayStatus>> response) {
                // Any response that DataCallBack passes to succeed counts as done; the PayStatus
                // data is not read, and the new task replaces this screen.
                startActivity(new Intent(PayWayForAtoshiActivity.this, PayResultShopActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }
        });
    }

    private void checkRealNamePayStatus() {
        // The callback is built with the application context, and onFailure adds a toast after the
        // base handling.
        GlobalLication.getlication().getApi().checkRealNameNeedPay(PrefTool.getString("token"), new Empty()).enqueue(new DataCallBack<BaseBean<RealNameBean>>(getApplicationContext()) {
            @Override
            public void onFailure(Call<BaseBean<RealNameBean>> call, Throwable t) {
                super.onFailure(call, t);
                ToastUtils.showToast(getApplicationContext(), "失败");
            }

            @Override
            protected void succeed(Response<BaseBean<RealNameBean>> response) {
                int code = response.body().getData().getStatus();
                // Only status 2 closes the screen; any other status leaves the user on it.
                if (code == 2) {
                    finish();
                }
            }
        });
    }


    private void checkVowPayStatus() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"wishId\":\"" + wishId + "\"}");
        // Raw BaseBean because no payload is read; success just closes the screen.
        GlobalLication.getlication().getApi().checkPay(PrefTool.getString("token"), body).enqueue(new DataCallBack<BaseBean>(this) {
            @Override
            protected void succeed(Response<BaseBean> response) {
                finish();
            }
        });
    }


    private MyHandler handler;


    /**
     * Static, with a weak reference, so a message from a pay thread does not keep a destroyed
     * activity alive; if the activity has been collected, the message is dropped.
     */
    private static class MyHandler extends Handler {
        final WeakReference<PayWayForAtoshiActivity> outerClass;

        public MyHandler(PayWayForAtoshiActivity activity) {
            this.outerClass = new WeakReference<PayWayForAtoshiActivity>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the map from payV2; only result status "9000" leads to a status check,
            // and every other status is ignored.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            PayWayForAtoshiActivity activity = outerClass.get();
            if (activity != null && resultStatus.equals("9000")) {
                if (activity.type.equals("shop")) {
                    activity.checkShopPayStatus();
                } else if (activity.type.equals("vow")) {
                    activity.checkVowPayStatus();
                } else if (activity.type.equals("realName")) {
                    activity.checkRealNamePayStatus();
                }
            }
        }
    }

    private void getPayWayOrder() {
        GlobalLication.getlication().getApi().getPayTypeOrder(PrefTool.getString("token"), new Empty()).enqueue(new DataCallBack<BaseBean<PayTypeOrder>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<PayTypeOrder>> response) {

                // Fills the list from the server, then preselects payType; the adapter exists here
                // because getPayWayOrder is called only after initData creates it.
                payWayOrderAdapter.updata(response.body().getData().getPayType());
                payWayOrderAdapter.setCheckType(payType);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        //收到支付成功，去检测支付结果
        if (isWechatPayed) {
            if (type.equals("shop")) {
                checkShopPayStatus();
            } else if (type.equals("vow")) {
                checkVowPayStatus();
            } else if (type.equals("realName")) {
                checkRealNamePayStatus();
            }
        }
        // initData runs on every resume, so after a trip to the login screen the account check is
        // redone and the adapter and pay-type list are rebuilt.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super so no event reaches the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread; strings other than "PAYED" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String event) {

        switch (event) {
            case "PAYED":
                isWechatPayed=true;
                break;
        }
    }
}
