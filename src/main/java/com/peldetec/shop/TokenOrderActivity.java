/*
 * Shows a coin-to-coin exchange order passed in as the Serializable "info" extra: a countdown to
 * its due time, the amounts, the official wallet to send to and the user's addresses. The record
 * status picks the layout. The finish button tells the server the user has sent the coins; on
 * success it switches to the same layout as status 1 and posts "EXCHANGE" on the default EventBus.
 * The countdown timer is shared by setTime, setInfo, the success callback and onDestroy, so
 * setTime has to run before anything cancels it.
 */
package com.peldetec.shop;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldetec.shop.Base.BaseActivity;
import com.peldetec.shop.Base.BaseBean;
import com.peldetec.shop.Bean.TokenExchangeOrder;
import com.peldetec.shop.Utils.DataCallBack;
import com.peldetec.shop.Utils.DateUtils;
import com.peldetec.shop.Utils.PrefTool;
import com.peldetec.shop.Utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class TokenOrderActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.tv_orderId)
    TextView tvOrderId;
    @BindView(R.id.tv_sendNumber)
    TextView tvSendNumber;
    @BindView(R.id.tv_receiveNumber)
    TextView tvReceiveNumber;
    @BindView(R.id.tv_sendToken)
    TextView tvSendToken;
    @BindView(R.id.tv_official)
    TextView tvOfficial;
    @BindView(R.id.tv_receiveAddress)
    TextView tvReceiveAddress;
    @BindView(R.id.tv_formAddress)
    TextView tvFormAddress;
    @BindView(R.id.tv_sendAddress)
    TextView tvSendAddress;
    @BindView(R.id.tv_warn)
    TextView tvWarn;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;
    @BindView(R.id.tv_qrcode)
    TextView tvQrcode;
    @BindView(R.id.ll_top1)
    LinearLayout llTop1;
    @BindView(R.id.ll_top2)
    LinearLayout llTop2;
    @BindView(R.id.send_power)
    LinearLayout sendPower;
    @BindView(R.id.bt_finished)
    Button btFinished;
    private TokenExchangeOrder orderInfo;
    private CountDownTimer timer;

    @Override
    protected void initView() {
        orderInfo = new TokenExchangeOrder();
        // Every other method reads this order, so the extra must be present and must hold a
        // TokenExchangeOrder.
        orderInfo = (TokenExchangeOrder) getIntent().getExtras().getSerializable("info");
        tvTitle.setText("待转币");
        tvTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // setTime comes first because the status cases in setInfo call timer.cancel and need the
        // timer to exist.
        setTime();
        setInfo();
    }

    private void setInfo() {

        tvOrderId.setText(orderInfo.getCoinToCoinRecord().getCoinToCoinId());
        tvSendNumber.setText(orderInfo.getCoinToCoinRecord().getCoinAmonut() + "  " + orderInfo.getCoin().getCoinName());
        tvReceiveNumber.setText(orderInfo.getCoinToCoinRecord().getAtoshiAmount() + " ATOS");
        tvSendToken.setText("请发送" + orderInfo.getCoin().getCoinName() + "到");
        tvOfficial.setText(orderInfo.getCoin().getCoinWallet());
        tvReceiveAddress.setText(orderInfo.getCoinToCoinRecord().getAtoshiWallet());
        tvFormAddress.setText("您的" + orderInfo.getCoin().getCoinName() + "发送地址");
        tvSendAddress.setText(orderInfo.getCoinToCoinRecord().getSendWallet());

        // Statuses 1 to 3 stop the countdown, hide the warning and the finish button, and show the
        // given power. Status 1 keeps the second top bar visible, while 2 and 3 hide both bars.
        // Any other status leaves the views as inflated, with the countdown still running.
        switch (orderInfo.getCoinToCoinRecord().getRecordStatus()) {
            case 1:
                tvTitle.setText("客服确认中");
                timer.cancel();
                llTop1.setVisibility(View.GONE);
                llTop2.setVisibility(View.VISIBLE);
                tvWarn.setVisibility(View.GONE);
                tvPower.setText(orderInfo.getCoinToCoinRecord().getGivenCalculatePower());
                sendPower.setVisibility(View.VISIBLE);
                btFinished.setVisibility(View.GONE);
                break;
            case 2:
                tvTitle.setText("正在发币");
                timer.cancel();
                llTop1.setVisibility(View.GONE);
                llTop2.setVisibility(View.GONE);
                tvWarn.setVisibility(View.GONE);
                sendPower.setVisibility(View.VISIBLE);
                tvPower.setText(orderInfo.getCoinToCoinRecord().getGivenCalculatePower());
                btFinished.setVisibility(View.GONE);
                break;
            case 3:
                tvTitle.setText("已完成");
                timer.cancel();

                llTop1.setVisibility(View.GONE);
                llTop2.setVisibility(View.GONE);
                tvWarn.setVisibility(View.GONE);
                sendPower.setVisibility(View.VISIBLE);
                tvPower.setText(orderInfo.getCoinToCoinRecord().getGivenCalculatePower());
                btFinished.setVisibility(View.GONE);
                break;
            default:
                break;

        }

    }

    private void setTime() {

        // The duration is the due time, parsed from a string, minus now; both must be in
        // milliseconds, since the timer counts in milliseconds. Example: due 1,060,000 and now
        // 1,000,000 gives 60,000 ms, ticking once a second. A due time already past gives a
        // non-positive duration, and CountDownTimer then goes straight to the empty onFinish, so
        // the time text is never set.
        timer = new CountDownTimer(Long.valueOf(orderInfo.getDueTime()) - DateUtils.getTime(DateUtils.getTodayDateTime()), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast to int keeps the remaining time exact only up to Integer.MAX_VALUE ms,
                // about 24.8 days.
                tvTime.setText(DateUtils.stringForTime((int) millisUntilFinished));


            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_token_order;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks that would otherwise keep updating tvTime after the activity is gone; relies
        // on initData having created the timer.
        timer.cancel();
    }

    @OnClick({R.id.iv_back, R.id.tv_qrcode, R.id.iv_copy, R.id.bt_finished})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_qrcode:
                // Passes the coin name as "type" to the QR address screen.
                startActivity(new Intent(this, QrAddressActivity.class).putExtra("type", orderInfo.getCoin().getCoinName()));
                break;

            case R.id.iv_copy:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                if (cm != null) {
                    // Copies the official wallet address shown in tvOfficial as plain text with no
                    // label.
                    ClipData mClipData = ClipData.newPlainText(null, tvOfficial.getText());
// 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);

                    if (cm.hasPrimaryClip()) {
                        ClipData data = cm.getPrimaryClip();
                        ClipData.Item item = data.getItemAt(0);
                        item.getText();
                    }
                }
                ToastUtils.showToast(this, "复制成功");

                break;
            case R.id.bt_finished:
                transferFinished();
                break;
            default:
                break;
        }
    }

    private void transferFinished() {
        // The body is the one-field JSON object {"coinToCoinId":"<id>"}, built by string
        // concatenation from the order id, and the "token" preference is passed alongside it to
        // the transfered call.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"coinToCoinId\":\"" + orderInfo.getCoinToCoinRecord().getCoinToCoinId() + "\"}");
        // The request runs asynchronously through enqueue; the view changes below happen only in
        // DataCallBack's succeed.
        GlobalLication.getlication().getApi().transfered(PrefTool.getString("token"), requestBody).enqueue(new DataCallBack<BaseBean>(this) {
            @Override
            protected void succeed(Response<BaseBean> response) {

                tvTitle.setText("客服确认中");
                timer.cancel();
                llTop1.setVisibility(View.GONE);
                llTop2.setVisibility(View.VISIBLE);
                tvWarn.setVisibility(View.GONE);
                tvPower.setText(orderInfo.getCoinToCoinRecord().getGivenCalculatePower());
                sendPower.setVisibility(View.VISIBLE);
                ToastUtils.showToast(TokenOrderActivity.this, "提交成功 等待客服确认");
                btFinished.setVisibility(View.GONE);
                // Tells other subscribers on the default bus that an exchange was submitted.
                EventBus.getDefault().post("EXCHANGE");

            }
        });
    }
}
