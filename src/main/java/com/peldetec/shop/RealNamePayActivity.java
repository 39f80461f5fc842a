/*
 * Runs the paid real-name verification screen. On create and on every resume, checkNeedPay asks
 * the server for the verification status. When the status is 2, it opens a DialogRealNameWay popup
 * that leads to RealNameFillActivity or RealNamePassportActivity. initData shows the converted
 * price and asks for the enabled pay types. The pay button uses alipayFlag, which the two pay rows
 * toggle, to choose between payWechat and payAli. An Alipay result comes back through MyHandler
 * and re-runs the status check; after WeChat, the check that runs on resume covers it.
 */
package com.peldetec.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.AliPay;
import com.peldetec.shop.Bean.Empty;
import com.peldetec.shop.Bean.PayResult;
import com.peldetec.shop.Bean.PayTypeOrder;
import com.peldetec.shop.Bean.RealNameBean;
import com.peldetec.shop.Bean.WechatPay;
import com.peldetec.shop.Dialog.DialogRealNameWay;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.ExchangeRate;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;
import com.peldetec.shop.Utils.WeChatHelper;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class RealNamePayActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_alipay)
    ImageView ivAli;
    @BindView(R.id.iv_wechat_pay)
    ImageView ivWechat;
    @BindView(R.id.tv_atoshi)
    TextView tvAtoshi;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAliPay;
    /**
     * False selects WeChat. Only taps on the two pay rows change it, so the pay button uses WeChat
     * until the Alipay row is tapped.
     */
    boolean alipayFlag = false;
    private WeChatHelper helper;
    /**
     * Kept so a later status response can see that a popup is already showing and not open a
     * second one.
     */
    private BasePopupView realNameWayPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onResume runs this check again, so a first start sends two requests; the isShow guard
        // below stops a second dialog while one is showing.
        checkNeedPay();
        helper = new WeChatHelper(this);

    }

    @Override
    protected void initView() {
        tvTitle.setText("实名认证");
        tvTitle.setVisibility(View.VISIBLE);
    }

    public void checkNeedPay() {
        // Sends the saved token with an empty body; results arrive in the DataCallBack overrides
        // below.
        GlobalLication.getlication().getApi().checkRealNameNeedPay(PrefTool.getString("token"), new Empty()).enqueue(new DataCallBack<BaseBean<RealNameBean>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<RealNameBean>> response) {
                int status = response.body().getData().getStatus();
                // Status 1 leaves the screen unchanged, and so does any status other than 1 or 2.
                if (status == 1) {
                    return;
                } else if (status == 2) {
                    if (realNameWayPopup != null && realNameWayPopup.isShow()) {
                        return;
                    }
                    realNameWayPopup = new XPopup.Builder(RealNamePayActivity.this).moveUpToKeyboard(false).asCustom(new DialogRealNameWay(RealNamePayActivity.this, new DialogRealNameWay.OnDissmissListener() {
                        @Override
                        public void payWay(int way) {
                            // A way of 1 opens RealNameFillActivity; any other value opens
                            // RealNamePassportActivity.
                            if (way==1) {
                                startActivity(new Intent(RealNamePayActivity.this,RealNameFillActivity.class));
                            }else {
                                startActivity(new Intent(RealNamePayActivity.this,RealNamePassportActivity.class));
                            }
                        }
                    })).show();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<RealNameBean>> call, Throwable t) {
                super.onFailure(call, t);
                ToastUtils.showToast(RealNamePayActivity.this.getApplicationContext(), "失败");
            }
        });
    }

    @Override
    protected void initData() {

        // The price is 1.99 divided by the rate, rounded half up to two places. With a rate of
        // 7.0, the quotient 0.28428… becomes "0.28". If the rate were 0, the division would give
        // Infinity, and the BigDecimal constructor throws NumberFormatException on it.
        String amount = String.valueOf(new BigDecimal(1.99 / ExchangeRate.getRate()).setScale(2, BigDecimal.ROUND_HALF_UP));
        tvAtoshi.setText(amount);
        getPayWay();
    }

    private void getPayWay() {
        GlobalLication.getlication().getApi().getPayTypeOrder(PrefTool.getString("token"), new Empty()).enqueue(new DataCallBack<BaseBean<PayTypeOrder>>(getApplicationContext()) {
            @Override
            protected void succeed(Response<BaseBean<PayTypeOrder>> response) {
                // The loop can only make the Alipay row visible, never hide it. If no entry has
                // type 2, the row keeps the visibility the layout gives it.
                List<PayTypeOrder.PayTypeBean> payTypes = response.body().getData().getPayType();
                for (int i = 0; i < payTypes.size(); i++) {
                    int payType = payTypes.get(i).getPayType();
                    if (payType == 2) {
                        rlAliPay.setVisibility(View.VISIBLE);

                    }


                }
            }
        });
    }


    private void payAli() {
        // Created here on the calling UI thread, so handleMessage runs on that thread's looper
        // even though the payment runs on a worker thread.
        MyHandler handler = new MyHandler(RealNamePayActivity.this);
        GlobalLication.getlication().getApi().aliPayRealName(PrefTool.getString("token"), new Empty()).enqueue(new DataCallBack<BaseBean<AliPay>>(RealNamePayActivity.this) {
            @Override
            protected void succeed(Response<BaseBean<AliPay>> response) {
                // payV2 blocks until the payment flow ends, so it runs on its own thread rather
                // than the UI thread.
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(RealNamePayActivity.this);
                        // The order string sent to payV2 is the inner data field of the response's
                        // data object.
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

    private void payWechat() {
        GlobalLication.getlication().getApi().wechatPayRealName(PrefTool.getString("token"), new Empty()).enqueue(new DataCallBack<BaseBean<WechatPay>>(RealNamePayActivity.this) {
            @Override
            protected void succeed(Response<BaseBean<WechatPay>> response) {
                // The request is sent only if WeChat is both installed and able to pay; otherwise
                // a toast explains which check failed.
                if (helper.isWXAppInstalled()) {
                    if (helper.isPaySupported()) {
                        helper.sendReq(helper.createPayReq(response.body().getData()));
                    } else {
                        ToastUtils.showToast(RealNamePayActivity.this, "您的微信版本不支持支付");
                    }
                } else {
                    ToastUtils.showToast(RealNamePayActivity.this, "您还未安装微信");
                }
            }
        });
    }

    /**
     * Re-checking payment simply re-runs the status check. Being private, it is still reachable
     * from the nested MyHandler.
     */
    private void getPayStatus() {
        checkNeedPay();
    }

    /**
     * One handler serves five views, dispatched by view id.
     */
    @OnClick({R.id.btn_pay, R.id.rl_wechat_pay, R.id.iv_back, R.id.rl_alipay, R.id.tv_app_consume})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                if (!alipayFlag) {
                    payWechat();
                } else {
                    payAli();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_alipay:
                alipayFlag = true;
                // The flag and the two icons change together here, so exactly one row shows as
                // checked.
                ivAli.setImageDrawable(getDrawable(R.mipmap.icon_checked));
                ivWechat.setImageDrawable(getDrawable(R.mipmap.icon_unchecked));
                break;
            case R.id.rl_wechat_pay:
                alipayFlag = false;
                ivWechat.setImageDrawable(getDrawable(R.mipmap.icon_checked));
                ivAli.setImageDrawable(getDrawable(R.mipmap.icon_unchecked));
                break;
            case R.id.tv_app_consume:
                // NEW_TASK together with CLEAR_TASK clears the current task, so MallActivity
                // starts as the only activity, with page 1 passed as an extra.
                startActivity(new Intent(this, MallActivity.class)
                        .putExtra("page", 1)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including back from WeChat or a verification screen,
        // which is how the status refreshes after a WeChat payment.
        checkNeedPay();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_pay;
    }

    /**
     * Static, and holds the activity only weakly, so a pending message does not keep a destroyed
     * activity alive.
     */
    private static class MyHandler extends Handler {
        final WeakReference<RealNamePayActivity> outerClass;

        public MyHandler(RealNamePayActivity outerClass) {
            this.outerClass = new WeakReference<>(outerClass);
        }

        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the result map from payV2; the cast is unchecked.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // The return value is discarded.
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // "9000" is the Alipay success status; re-check the real-name state then
            RealNamePayActivity activity = outerClass.get();
            // When the activity has already been collected, the result is ignored.
            if (activity != null && resultStatus.equals("9000")) {
                activity.getPayStatus();
            }
        }
    }
}
