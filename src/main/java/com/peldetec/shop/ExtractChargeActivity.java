/*
 * Collects a payment for a small withdrawal before ExtractAtosActivity sends it, with the amount
 * arriving as an intent extra. The user picks one of two check boxes, and confirm asks the server
 * for an Alipay or WeChat charge, storing the returned chargeId. Alipay runs on a worker thread
 * and posts its result back through MyHandler, and a "PAYED" EventBus string also triggers the
 * check. Both paths end in checkPayStatus, which on server success returns result 1 with status
 * "ok" and finishes.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.AliPay;
import com.peldetec.shop.Bean.PayResult;
import com.peldetec.shop.Bean.WechatPay;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.Utils.WeChatHelper;

import java.lang.ref.WeakReference;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class ExtractChargeActivity extends BaseActivity {
    @BindView(R.id.cb_ali)
    CheckBox cbAli;
    @BindView(R.id.cb_wechat)
    CheckBox cbWechat;
    /**
     * amount is the caller's text and is sent as-is; chargeId comes from the latest successful
     * charge request and is what checkPayStatus queries.
     */
    private String amount, chargeId;
    private WeChatHelper helper;
    /**
     * Created along with the activity on the main thread, so messages posted from the pay thread
     * are handled there.
     */
    private MyHandler handler = new MyHandler(this);

    /**
     * Holds the activity only weakly, so a pay result that arrives after the activity is gone is
     * dropped instead of keeping it alive.
     */
    private static class MyHandler extends Handler {
        final WeakReference<ExtractChargeActivity> outerClass;

        public MyHandler(ExtractChargeActivity outerClass) {
            this.outerClass = new WeakReference<ExtractChargeActivity>(outerClass);
        }

        @Override
        public void handleMessage(Message msg) {
            // The map from PayTask.payV2 is wrapped in PayResult. Only status "9000" with a live
            // activity leads to the server check; any other status ends here silently.
            Map<String, String> result = (Map<String, String>) msg.obj;
            PayResult payResult = new PayResult(result);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            ExtractChargeActivity activity = outerClass.get();
            if (activity != null && resultStatus.equals("9000")) {
                activity.checkPayStatus();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extract_charge;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initView() {
        // Read once; it stays null if the caller passed no "amount" extra.
        amount = getIntent().getStringExtra("amount");
    }

    @Override
    protected void initData() {
        helper = new WeChatHelper(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.cb_ali, R.id.cb_wechat, R.id.bt_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_ali:
                // Each box forces the other off, so at most one method is chosen. Tapping an
                // already-checked box leaves it checked, because the toggle from the tap is
                // overridden here.
                cbAli.setChecked(true);
                cbWechat.setChecked(false);
                break;
            case R.id.cb_wechat:
                cbAli.setChecked(false);
                cbWechat.setChecked(true);
                break;
            case R.id.bt_sure:
                if (cbAli.isChecked()) {
                    aliPay();
                } else if (cbWechat.isChecked()) {
                    wechaiPay();
                } else {
                   // Neither box is checked, so nothing is requested.
                   ToastUtils.showToast(ExtractChargeActivity.this,"请选择支付方式");
                }
                break;
        }
    }

    private void wechaiPay() {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{" + "\"amount\":" + "\"" + amount + "\"" + "}");
        GlobalLication.getlication().getApi().wechatPayExtract(PrefTool.getString("token"), body)
                .enqueue(new DataCallBack<BaseBean<WechatPay>>(ExtractChargeActivity.this) {
                    @Override
                    protected void succeed(final Response<BaseBean<WechatPay>> response) {
                        // Stored before launching WeChat, because the later "PAYED" event checks
                        // the charge through this id.
                        chargeId = response.body().getData().getChargeId();
                        // A WeChat payment is requested only when the app is installed and
                        // supports payment; otherwise a toast explains and the charge stays
                        // unpaid.
                        if (helper.isWXAppInstalled()) {
                            if (helper.isPaySupported())
                                helper.sendReq(helper.createPayReq(response.body().getData()));
                            else
                                ToastUtils.showToast(ExtractChargeActivity.this, "您的微信版本不支持支付");
                        } else
                            ToastUtils.showToast(ExtractChargeActivity.this, "您还未安装微信");
                    }
                });
    }

    private void aliPay() {
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{" + "\"amount\":" + "\"" + amount + "\"" + "}");
        GlobalLication.getlication().getApi().aliPayExtract(PrefTool.getString("token"), body)
                .enqueue(new DataCallBack<BaseBean<AliPay>>(ExtractChargeActivity.this) {
                    @Override
                    protected void succeed(final Response<BaseBean<AliPay>> response) {
                        chargeId = response.body().getData().getChargeId();
                        // payV2 blocks while the Alipay flow runs, so it is called on a new
                        // thread, and its result map reaches the main thread through handler.
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(ExtractChargeActivity.this);
                                Map<String, String> result = alipay.payV2(response.body().getData().getData()
                                        , true);

                                Message message = new Message();
                                message.obj = result;
                                handler.sendMessage(message);
                            }
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                });
    }

    private void checkPayStatus() {
        // Shows the progress dialog, which a later "DISMISS" event hides.
        showDialog();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{" + "\"chargeId\":" + "\"" + chargeId + "\"" + "}");
        GlobalLication.getlication().getApi().checkPayExtract(PrefTool.getString("token"), body)
                .enqueue(new DataCallBack<BaseBean>(ExtractChargeActivity.this) {
                    @Override
                    protected void succeed(Response<BaseBean> response) {
                        // Result code 1 with status "ok" is the exact pair ExtractAtosActivity
                        // waits for before it sends the withdrawal.
                        setResult(1, new Intent().putExtra("status", "ok"));
                        finish();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String result) {
        switch (result) {
            case "DISMISS":
                dismissDialog();
                break;
            case "PAYED":
                checkPayStatus();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
